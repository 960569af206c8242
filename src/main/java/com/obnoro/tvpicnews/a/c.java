/*
 * Singleton reached through a(); a(Activity) writes the activity's full class name to the debug
 * log under tag "TvPicNews".
 */
package com.obnoro.tvpicnews.a;

import android.app.Activity;
import android.util.Log;

/**
 * Handed the home activity when it starts; it logs it.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        Log.d("TvPicNews", "home " + activity.getClass().getName());
    }
}
