package com.obnoro.tvbrowser.bean;

/**
 * One tab of the main contents.
 */
public class Tab {
}
