/*
 * Contract for a page that reports its own name.
 */
package com.obnoro.tvbrowser.fragment;

/**
 * A page that names itself.
 */
public interface PageListener {
    String getPageName();
}
