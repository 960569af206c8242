/*
 * Passes only key-down events to MainActivity.doKey and returns its result as the consumed flag.
 * Key-up and other actions return false, so the view's other handling still sees them.
 */
package com.obnoro.tvpicnews;

import android.view.KeyEvent;
import android.view.View;

/**
 * The pager's key listener: each key press goes to MainActivity.doKey.
 */
final class PagerKeyListener implements View.OnKeyListener {
    private final MainActivity mActivity;

    PagerKeyListener(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && mActivity.doKey(keyCode, event);
    }
}
