/*
 * Forwards page visibility to the analytics library: visible opens a page span and hidden closes
 * it, so each start needs an end with the same name.
 */
package com.obnoro.tvbrowser.stats;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts page views through Umeng's page statistics.
 */
public class PlayStatistics
{
    public static void onPageVisibilityChanged(String page, boolean visible)
    {
        if (visible)
        {
            MobclickAgent.onPageStart(page);
        }
        else
        {
            MobclickAgent.onPageEnd(page);
        }
    }
}
