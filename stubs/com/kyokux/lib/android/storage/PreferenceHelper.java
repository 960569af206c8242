// Stand-in for the kyokux Android library's PreferenceHelper (no registry serves it): one named
// SharedPreferences file of the app; a null value removes the key.
package com.kyokux.lib.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.kyokux.lib.android.app.BaseApplication;

public class PreferenceHelper {
    private final SharedPreferences preferences;

    private PreferenceHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceHelper get(String name) {
        return new PreferenceHelper(BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
