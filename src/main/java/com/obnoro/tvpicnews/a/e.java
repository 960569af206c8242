package com.obnoro.tvpicnews.a;

import android.content.Context;
import android.util.Log;

/**
 * Called when the home screen starts and when a page is loaded; it logs the screen.
 */
public class e {
    /**
     * Writes the context's simple class name to the debug log under tag "TvPicNews", with the
     * prefix "open ".
     */
    public static void a(Context context) {
        Log.d("TvPicNews", "open " + context.getClass().getSimpleName());
    }
}
