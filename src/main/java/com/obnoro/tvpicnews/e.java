package com.obnoro.tvpicnews;

/**
 * The styleable attribute sets of the app's widgets, in the index order they are read.
 */
public final class e {
    /** TextScrollHorizontal: texts, background, current and hint text colours, text size. */
    public static final int[] ScrollHorizontal = R.styleable.ScrollHorizontal;

    /** TvImageView: the select drawable. */
    public static final int[] TvImage = R.styleable.TvImage;
}
