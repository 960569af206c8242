package com.obnoro.tvbrowser.push.helper;

/**
 * The type of BrowserApplication.pushHelper; push stays off for this app name.
 */
public class PushHelper {
}
