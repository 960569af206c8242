package com.obnoro.tvpicnews;

import android.support.v4.app.FragmentPagerAdapter;

import com.obnoro.tvpicnews.ui.TvFragment;
import com.obnoro.tvpicnews.ui.widget.a;

/**
 * The strip's index listener: the page left behind loses its highlight, and the pager follows the strip.
 */
final class a_2 implements a {
    private final MainActivity mActivity;

    a_2(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void a(int oldIndex, int newIndex) {
        ((TvFragment) ((FragmentPagerAdapter) mActivity.mMainPager.getAdapter()).getItem(oldIndex)).deselect();
        mActivity.mMainPager.setCurrentItem(newIndex);
    }
}
