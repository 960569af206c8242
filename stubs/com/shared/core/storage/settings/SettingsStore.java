// Stand-in for the shared core library's SettingsStore (no registry serves it): hands on to the app's SharedPreferences.
package com.shared.core.storage.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.kyokux.lib.android.app.BaseApplication;

public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(String name) {
        return BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public int getInt(String name, String key, int defaultValue) {
        return prefs(name).getInt(key, defaultValue);
    }
}
