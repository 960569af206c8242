/*
 * One shared cached thread pool: threads are created on demand and reused, and idle ones are
 * released after a while.
 */
package com.obnoro.tvbrowser.tvpluginframework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one thread pool for background work.
 */
public class ThreadPoolFactory {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static ExecutorService getPool() {
        return POOL;
    }
}
