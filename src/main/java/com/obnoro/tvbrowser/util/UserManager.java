/*
 * Logging out clears the stored login by writing null over its preference key.
 */
package com.obnoro.tvbrowser.util;

import com.kyokux.lib.android.storage.PreferenceHelper;

/**
 * The stored login.
 */
public class UserManager {

    public static void logout() {
        PreferenceHelper.get("com.obnoro.browser.core.user").putString("key_user_login_info", null);
    }
}
