// Stand-in for the ad service's AdManager: there is no ad service, so there is never splash ad info.
package com.obnoro.tvbrowser.ad;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public Object getSplashAdInfo() {
        return null;
    }
}
