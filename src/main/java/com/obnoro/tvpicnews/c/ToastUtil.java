/*
 * Singleton that shows short toasts through the context stored by init, so init must run before
 * either show.
 */
package com.obnoro.tvpicnews.c;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short tips as toasts.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    private Context mContext;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context rather than the caller's means no activity is held
        // beyond its life.
        mContext = context.getApplicationContext();
    }

    public void show(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public void show(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
