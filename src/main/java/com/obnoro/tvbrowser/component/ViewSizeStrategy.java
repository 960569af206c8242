/*
 * Size strategy that stretches the picture to fill the view and ignores the video's aspect ratio.
 */
package com.obnoro.tvbrowser.component;

import android.graphics.Point;

/**
 * Fill: the picture takes the whole view.
 */
class ViewSizeStrategy extends SizeStrategy {

	private final Point viewSize;

	ViewSizeStrategy(VideoFrameView frameView, Point viewSize) {
		super(frameView);
		this.viewSize = viewSize;
	}

	@Override
	Point computeSize() {
		// Returns a copy, so the stored size stays as it was given.
		return new Point(viewSize);
	}
}
