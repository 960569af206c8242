package com.obnoro.tvbrowser.event;

import android.app.Activity;

/**
 * Keeps the activity that is shown, for the app's events.
 */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    private Activity activity;

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
