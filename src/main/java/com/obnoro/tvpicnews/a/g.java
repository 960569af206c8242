/*
 * Holds a string in field a and logs an app name through method a(String); a field and a method
 * may share a name.
 */
package com.obnoro.tvpicnews.a;

import android.util.Log;

/**
 * The analytics app key, and the app name logged at start.
 */
public class g {
    public static String a = "UMENG_APPKEY_PLACEHOLDER";

    public static void a(String name) {
        Log.d("TvPicNews", "app " + name);
    }
}
