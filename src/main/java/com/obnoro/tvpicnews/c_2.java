package com.obnoro.tvpicnews;

import android.view.View;

/**
 * Hides the startup view.
 */
final class c_2 implements Runnable {
    private final MainActivity mActivity;

    c_2(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        mActivity.mStartupView.setVisibility(View.GONE);
    }
}
