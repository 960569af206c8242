// Stand-in for Crashlytics (its start(Context) is not served by a registry): a crash-report
// service is not rebuilt; start only logs.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {
    public static void start(Context context) {
        Log.d("Crashlytics", "start " + context.getClass().getName());
    }
}
