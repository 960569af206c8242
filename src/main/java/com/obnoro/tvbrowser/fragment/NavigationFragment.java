/*
 * Start page with no content of its own: a bare FrameLayout whose creation makes the host reset
 * the background.
 */
package com.obnoro.tvbrowser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obnoro.tvbrowser.MainActivity;

/**
 * The start page (fragment 6): an empty page over the host's default background.
 */
public class NavigationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code, so there is no layout to inflate.
        return new FrameLayout(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent call runs first; the cast that follows expects the host to be MainActivity
        // and throws ClassCastException otherwise.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).loadBackground(null);
    }

    /**
     * The start page keeps no state that a request code could change.
     */
    public void updateState(int requestCode) {
    }
}
