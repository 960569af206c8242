/*
 * Feeds TvFragments to a FragmentPagerAdapter, where position N is the Nth fragment added.
 * getCount reads the live list and add never notifies the pager, so add every fragment before the
 * adapter is attached. getItem throws for a position past the end.
 */
package com.obnoro.tvpicnews.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager's tabs, in the order they are added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<TvFragment> mFragments = new ArrayList<TvFragment>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(TvFragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
