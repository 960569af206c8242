/*
 * Same grid and key handling as NewsTab; only the address list differs, read from pictures_urls.
 */
package com.obnoro.tvpicnews.ui;

import android.content.Context;
import android.view.View;

import com.obnoro.tvpicnews.R;

/**
 * The Pictures tab: the same grid of tiles, opening the addresses from pictures_urls.
 */
public class PicturesTab extends NewsTab {
    public PicturesTab(Context context, View root) {
        super(context, root, R.array.pictures_urls);
    }
}
