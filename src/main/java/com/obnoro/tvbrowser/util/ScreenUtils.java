/*
 * Density is read once, at class load, from the system resources; at 1.5, 10 dp is 15 px.
 */
package com.obnoro.tvbrowser.util;

import android.content.res.Resources;

/**
 * The screen's density scale (px per dp).
 */
public class ScreenUtils {
    public static float scale = Resources.getSystem().getDisplayMetrics().density;
}
