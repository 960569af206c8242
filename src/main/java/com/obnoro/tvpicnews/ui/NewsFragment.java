/*
 * Page fragment for the news tab. The base constructor inflates tab_news, and a NewsTab built over
 * that root handles focus and key moves. onCreateView returns that prebuilt root instead of
 * inflating a new one.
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
 * 新闻页的Fragment
 */
@SuppressLint("ValidFragment")
public class NewsFragment extends TvFragment {

    public NewsFragment(Context context) {
        super(context, R.layout.tab_news);

        mTab = new NewsTab(context, getRootView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getRootView();
    }

}
