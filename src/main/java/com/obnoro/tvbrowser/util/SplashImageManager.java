/*
 * Builds the splash image path as the app's files directory, then folder "splash", then the ad
 * name as the file name. getAdName reads the stored name. setCurrentAdName chooses which name
 * getImagePath resolves, so call it first; with no name set, String.valueOf makes the file name
 * "null".
 */
package com.obnoro.tvbrowser.util;

import android.content.Context;
import android.text.TextUtils;

import com.kyokux.lib.android.app.BaseApplication;
import com.kyokux.lib.android.storage.PreferenceHelper;

import java.io.File;

/**
 * The downloaded splash image: its name is stored by the ad service under "key_ad_name" and the
 * file is kept in the app's "splash" folder.
 */
public class SplashImageManager {
    private static final SplashImageManager INSTANCE = new SplashImageManager();

    private String currentAdName;

    public static SplashImageManager getInstance() {
        return INSTANCE;
    }

    public String getAdName(Context context) {
        return PreferenceHelper.get("com.obnoro.browser.splash").getString("key_ad_name");
    }

    public void setCurrentAdName(String adName) {
        currentAdName = adName;
    }

    public boolean isImageExist(String adName) {
        // A null or empty name returns false without touching the file system; otherwise the path
        // must exist and be a regular file, not a folder.
        return !TextUtils.isEmpty(adName) && getImageFile(adName).isFile();
    }

    public String getImagePath() {
        return getImageFile(currentAdName).getPath();
    }

    private File getImageFile(String adName) {
        return new File(new File(BaseApplication.getAppContext().getFilesDir(), "splash"), String.valueOf(adName));
    }
}
