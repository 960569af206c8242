/*
 * D-pad Up and Down scroll a WebView by one page; the false argument moves a single page rather
 * than to the top or bottom. Other keys do nothing.
 */
package com.obnoro.tvpicnews.b;

import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * The page helper: Up and Down turn the page.
 */
public class PageHelper {
    public static void handleKey(WebView view, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            view.pageUp(false);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            view.pageDown(false);
        }
    }
}
