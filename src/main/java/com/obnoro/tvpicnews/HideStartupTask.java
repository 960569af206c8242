/*
 * A Runnable that, whenever it runs, sets MainActivity's startup view to GONE so it stops taking
 * layout space.
 */
package com.obnoro.tvpicnews;

import android.view.View;

/**
 * Hides the startup view.
 */
final class HideStartupTask implements Runnable {
    private final MainActivity mActivity;

    HideStartupTask(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        mActivity.mStartupView.setVisibility(View.GONE);
    }
}
