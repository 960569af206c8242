// Stand-in for the kyokux Android library's LogUtil (no registry serves it): hands on to
// android.util.Log under one tag; debug lines are written only while debug is on.
package com.kyokux.lib.android.util;

import android.util.Log;

public class LogUtil {
    private static String tag = "LogUtil";
    private static boolean debug = true;

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void debug(String source, String message) {
        if (debug) {
            Log.d(tag, source + ": " + message);
        }
    }

    public static void error(String source, String message) {
        Log.e(tag, source + ": " + message);
    }
}
