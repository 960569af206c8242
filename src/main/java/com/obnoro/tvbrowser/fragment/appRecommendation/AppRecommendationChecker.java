/*
 * Contents test shared with the other checkers: the contents must be non-null with a default tab
 * of zero or above.
 */
package com.obnoro.tvbrowser.fragment.appRecommendation;

import com.obnoro.tvbrowser.bean.MainContents;

/**
 * Checks a downloaded contents file for its page: valid when it has a tab to show.
 */
public class AppRecommendationChecker {

    public static boolean isValid(MainContents contents) {
        return contents != null && contents.getDefaultTab() >= 0;
    }
}
