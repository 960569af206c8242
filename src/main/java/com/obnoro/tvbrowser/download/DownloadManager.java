/*
 * Singleton enum whose init does nothing.
 */
package com.obnoro.tvbrowser.download;

/**
 * The app's downloads. No page of this build starts one, so there is nothing to resume at start.
 */
public enum DownloadManager {
    INSTANCE;

    public void init() {
    }
}
