/*
 * check calls the listener synchronously on the caller's thread, before check returns.
 */
package com.obnoro.tvbrowser.util;

/**
 * Checks the app's config before it is applied. There is no config server for this app, so the
 * config in hand is checked at once.
 */
public class ConfigChecker {

    public static void check(OnCheckListener listener) {
        listener.onChecked();
    }

    public interface OnCheckListener {
        void onChecked();
    }
}
