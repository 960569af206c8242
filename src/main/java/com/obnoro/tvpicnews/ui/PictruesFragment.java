/*
 * Page fragment for the pictures tab. The base constructor inflates tab_pictures, and a
 * PicturesTab built over that root handles focus and key moves. onCreateView returns that prebuilt
 * root instead of inflating a new one.
 */
package com.obnoro.tvpicnews.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnoro.tvpicnews.R;

/**
 * 图片页的Fragment
 */
@SuppressLint("ValidFragment")
public class PictruesFragment extends TvFragment {

    public PictruesFragment(Context context) {
        super(context, R.layout.tab_pictures);

        mTab = new PicturesTab(context, getRootView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getRootView();
    }

}
