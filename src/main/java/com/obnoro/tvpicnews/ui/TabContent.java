package com.obnoro.tvpicnews.ui;

/**
 * A tab's content, driven by TvFragment. The key methods return true when the tab used the key.
 */
public interface TabContent {
    /** Opens the selected item. */
    void open();

    /** Shows the selection. */
    void select();

    /** Hides the selection. */
    void deselect();

    /** Left. */
    boolean left();

    /** Right. */
    boolean right();

    /** Up. */
    boolean up();

    /** Down. */
    boolean down();
}
