/*
 * Singleton enum that stores whatever context init last received, as it was given.
 */
package com.obnoro.tvbrowser.util;

import android.content.Context;

/**
 * Holds the context the app was last started with.
 */
public enum ContextHolder {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        this.context = context;
    }
}
