package com.obnoro.tvpicnews;

import com.obnoro.tvpicnews.ui.widget.a;

/**
 * The strip's index listener: the pager follows the strip.
 */
final class a_2 implements a {
    private final MainActivity mActivity;

    a_2(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void a(int oldIndex, int newIndex) {
        mActivity.mMainPager.setCurrentItem(newIndex);
    }
}
