/*
 * Static init that returns at once.
 */
package com.obnoro.tvbrowser.fragment.page.data;

/**
 * Prepares the pages' data. The pages of this build keep no data of their own, so there is
 * nothing to prepare.
 */
public class PageDataInitializer {

    public static void init() {
    }
}
