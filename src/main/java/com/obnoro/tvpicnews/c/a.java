package com.obnoro.tvpicnews.c;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short tips as toasts.
 */
public class a {
    private static final a INSTANCE = new a();

    private Context mContext;

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context) {
        mContext = context.getApplicationContext();
    }

    public void a(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public void a(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
