/*
 * Receives the index before and after a change, in that order.
 */
package com.obnoro.tvpicnews.ui.widget;

/**
 * Told when a key or a tap changes TextScrollHorizontal's index.
 */
public interface OnIndexChangedListener {
    void onIndexChanged(int oldIndex, int newIndex);
}
