/*
 * Size strategy that returns the video's own pixel size and ignores the view.
 */
package com.obnoro.tvbrowser.component;

import android.graphics.Point;

/**
 * Original: the picture keeps the video's own size.
 */
class OriginalSizeStrategy extends SizeStrategy {

	private final Point videoSize;

	OriginalSizeStrategy(VideoFrameView frameView, Point videoSize) {
		super(frameView);
		this.videoSize = videoSize;
	}

	@Override
	Point computeSize() {
		// A copy is returned, so callers can change it without touching the stored size.
		return new Point(videoSize);
	}
}
