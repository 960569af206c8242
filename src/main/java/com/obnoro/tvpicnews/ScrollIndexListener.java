/*
 * Keeps the main pager in step with the index strip by deselecting the fragment at the old index
 * and then moving the pager to the new one. The casts require the pager's adapter to be a
 * FragmentPagerAdapter holding TvFragments.
 */
package com.obnoro.tvpicnews;

import android.support.v4.app.FragmentPagerAdapter;

import com.obnoro.tvpicnews.ui.TvFragment;
import com.obnoro.tvpicnews.ui.widget.OnIndexChangedListener;

/**
 * The strip's index listener: the page left behind loses its highlight, and the pager follows the strip.
 */
final class ScrollIndexListener implements OnIndexChangedListener {
    private final MainActivity mActivity;

    ScrollIndexListener(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onIndexChanged(int oldIndex, int newIndex) {
        ((TvFragment) ((FragmentPagerAdapter) mActivity.mMainPager.getAdapter()).getItem(oldIndex)).deselect();
        // The deselect happens first, so the old page's highlight is cleared before the pager
        // changes page.
        mActivity.mMainPager.setCurrentItem(newIndex);
    }
}
