// Stand-in for the common base library's ToastHelper (no registry serves it): shows a short Toast in the app context.
package com.lib.common.base.toast;

import android.widget.Toast;

import com.kyokux.lib.android.app.BaseApplication;

public class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(int resId) {
        Toast.makeText(BaseApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
