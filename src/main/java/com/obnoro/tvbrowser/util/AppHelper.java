/*
 * Singleton that holds the application context.
 */
package com.obnoro.tvbrowser.util;

import android.content.Context;

/**
 * Holds the application context for the app's helpers.
 */
public class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();

    private Context context;

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context, not the context given, so an activity passed in is not
        // kept alive.
        this.context = context.getApplicationContext();
    }
}
