// Stand-in for the obfuscated logger com.a.a.a.d.h of a library no registry serves: hands on to
// android.util.Log.
package com.a.a.a.d;

import android.util.Log;

public class h {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
