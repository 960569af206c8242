/*
 * Builds a file download from url to MainContents.CACHE_FILE_PATH and starts it; success and
 * failure are not reported back.
 */
package com.obnoro.tvbrowser.util.json;

import com.kyokux.lib.android.util.http.FileDownloader;
import com.obnoro.tvbrowser.bean.MainContents;

/**
 * Downloads the main contents again from the given address into their cache file.
 */
public class MainContentsRefresher {

    public static void refresh(String url) {
        new FileDownloader.Builder().setSavePath(MainContents.CACHE_FILE_PATH).setUrl(url).build().start();
    }
}
