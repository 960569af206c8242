/*
 * Resolves a background id to a file in the app's background folder and records whether a usable
 * image file exists there.
 */
package com.obnoro.tvbrowser.bean;

import android.text.TextUtils;

import com.kyokux.lib.android.app.BaseApplication;

import java.io.File;

/**
 * A background image stored by id in the app's "background" folder; without an id or a stored
 * file there is no background drawable.
 */
public class BackgroundItem {
    private final String mBgPath;
    private final boolean mHasBgDrawable;

    public BackgroundItem(String id) {
        // String.valueOf turns a null id into the text "null", so a path is always built; the
        // isEmpty check below keeps that case from counting.
        File file = new File(new File(BaseApplication.getAppContext().getFilesDir(), "background"), String.valueOf(id));
        mBgPath = file.getPath();
        // Both must hold: the id is not empty and the path is a regular file, so a folder of that
        // name does not count.
        mHasBgDrawable = !TextUtils.isEmpty(id) && file.isFile();
    }

    public String getmBgPath() {
        return mBgPath;
    }

    public boolean ismHasBgDrawable() {
        return mHasBgDrawable;
    }
}
