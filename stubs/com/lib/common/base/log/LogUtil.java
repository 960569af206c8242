// Stand-in for the common base library's LogUtil (no registry serves it): hands on to android.util.Log.
package com.lib.common.base.log;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
