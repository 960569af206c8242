/*
 * Process-wide flag recording whether the config has been applied; it starts false in each new
 * process.
 */
package com.obnoro.tvbrowser.util;

/**
 * Whether the app's config has been applied in this process.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    private volatile boolean initialized = false;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
