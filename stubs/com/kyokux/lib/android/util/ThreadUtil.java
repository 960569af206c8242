// Stand-in for the kyokux Android library's ThreadUtil (no registry serves it): delayed work on
// the main thread's Handler, background work on one shared thread pool.
package com.kyokux.lib.android.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
