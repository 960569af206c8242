/*
 * Empty hooks: preload and NavigatorHelper.init both return at once.
 */
package com.obnoro.tvbrowser.fragment.navigator;

/**
 * The browser app's navigator page data. This app has no navigator page, so there is nothing to
 * set up or preload.
 */
public class NavigatorManager {

    public static void preload() {
    }

    public static class NavigatorHelper {

        public static void init() {
        }
    }
}
