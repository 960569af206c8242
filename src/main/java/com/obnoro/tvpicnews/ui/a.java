package com.obnoro.tvpicnews.ui;

/**
 * A tab's content, driven by TvFragment. The key methods return true when the tab used the key.
 */
public interface a {
    /** Opens the selected item. */
    void a();

    /** Shows the selection. */
    void b();

    /** Hides the selection. */
    void c();

    /** Left. */
    boolean d();

    /** Right. */
    boolean e();

    /** Up. */
    boolean f();

    /** Down. */
    boolean g();
}
