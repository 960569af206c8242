/*
 * Sends analytics events tagged with a per-install guid. init loads the guid from preferences or
 * creates and stores a random one, and reportLogin sends each login outcome.
 */
package com.obnoro.tvbrowser.report;

import com.kyokux.lib.android.app.BaseApplication;
import com.kyokux.lib.android.storage.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Reports the app's events to the analytics library, under a guid kept for this install.
 */
public class ReportHelper {
    private static String guid;

    public static synchronized void init() {
        // Only the first init does any work; later calls keep the guid already in memory.
        if (guid == null) {
            PreferenceHelper preferences = PreferenceHelper.get("com.obnoro.browser.core.report");
            guid = preferences.getString("key_guid");
            // No guid has been saved yet, so a random UUID is created and stored for later starts.
            if (guid == null) {
                guid = UUID.randomUUID().toString();
                preferences.putString("key_guid", guid);
            }
        }
    }

    /**
     * Null until init has run.
     */
    public static synchronized String getGuid() {
        return guid;
    }

    public static void reportLogin(String userId, boolean success, String reason) {
        Map<String, String> event = new HashMap<>();
        // String.valueOf turns null values into the text "null", so the event map never holds a
        // null.
        event.put("userId", String.valueOf(userId));
        event.put("success", String.valueOf(success));
        event.put("reason", String.valueOf(reason));
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "auto_login", event);
    }
}
