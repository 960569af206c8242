// Stand-in for the ad service's ObscureManager: there is no ad service, so init does nothing.
package com.obnoro.tvbrowser.ad.obscure;

public class ObscureManager {
    private static final ObscureManager INSTANCE = new ObscureManager();

    public static ObscureManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
