/*
 * Process-wide singleton with a shared drawable map and the background item that is currently
 * shown.
 */
package com.obnoro.tvbrowser.util;

import com.obnoro.tvbrowser.bean.BackgroundItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Decoded drawables by id, and the background that is shown.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    /**
     * A plain HashMap handed out as it is, so every caller reads and changes the same map with no
     * locking.
     */
    private final Map<String, Object> drawableCache = new HashMap<>();
    private BackgroundItem currentBackground;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getDrawableCache() {
        return drawableCache;
    }

    public void setCurrentBackground(BackgroundItem currentBackground) {
        this.currentBackground = currentBackground;
    }
}
