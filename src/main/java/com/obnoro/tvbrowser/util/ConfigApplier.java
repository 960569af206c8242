/*
 * Applying the config only sets ConfigManager's initialized flag to true.
 */
package com.obnoro.tvbrowser.util;

/**
 * Applies the checked config: from then on the host starts without the splash.
 */
public class ConfigApplier {

    public static void apply() {
        ConfigManager.getInstance().setInitialized(true);
    }
}
