/*
 * init has an empty body, so calling it does nothing.
 */
package com.obnoro.tvbrowser.util;

/**
 * The server's date. Nothing in this build reads it, so init has nothing to fetch.
 */
public class SerVerDateUtil {

    public static void init() {
    }
}
