// Stand-in for the obfuscated third-party com.a.a.d that no registry serves: the home screen
// hands it the activity at start; the stand-in only logs that.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class d {
    public static void a(Context context) {
        Log.d("d", "start " + context.getClass().getName());
    }
}
