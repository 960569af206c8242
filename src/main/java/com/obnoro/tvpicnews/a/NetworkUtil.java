/*
 * Reports whether the system's active network is connected.
 */
package com.obnoro.tvpicnews.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtil {
    /**
     * @return true when a network is connected
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
