// Stand-in for the kyokux Android library's BaseApplication (no registry serves it): an
// Application that keeps itself so the library's helpers can reach the app context.
package com.kyokux.lib.android.app;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
