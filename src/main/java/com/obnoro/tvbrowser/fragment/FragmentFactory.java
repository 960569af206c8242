/*
 * Caches one page per id, built with its arguments on first request; later calls return the same
 * instance.
 */
package com.obnoro.tvbrowser.fragment;

import android.os.Bundle;
import android.util.SparseArray;

import com.obnoro.tvbrowser.util.GeneralUtils;

/**
 * Makes each page of the browser host once, with an arguments bundle: 3 the URL page, 4 the
 * splash (which opens the app's main page when done), 6 the start page.
 */
public class FragmentFactory {
    private static final FragmentFactory INSTANCE = new FragmentFactory();

    private final SparseArray<BaseFragment> fragments = new SparseArray<>();

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two threads asking for the same id cannot build two pages.
     */
    public synchronized BaseFragment getFragment(int id) {
        BaseFragment fragment = fragments.get(id);
        if (fragment == null) {
            Bundle arguments = new Bundle();
            if (id == 3) {
                fragment = new UrlFragment();
            } else if (id == FragmentType.SPLASH.id) {
                fragment = new SplashFragment();
                // The splash gets the main page's enum name, read from GeneralUtils when the
                // splash is built.
                arguments.putString("extra_fragment_name", GeneralUtils.getMainPageFragment().name());
            } else {
                fragment = new NavigationFragment();
            }
            fragment.setArguments(arguments);
            fragments.put(id, fragment);
        }
        return fragment;
    }
}
