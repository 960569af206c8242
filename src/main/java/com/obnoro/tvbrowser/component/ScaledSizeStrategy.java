/*
 * Letterbox sizing: compares the two aspect ratios and fits the video to whichever side of the
 * view limits it.
 */
package com.obnoro.tvbrowser.component;

import android.graphics.Point;

/**
 * Scaled: the largest size that keeps the video's aspect ratio and fits in the view. A video of
 * unknown size fills the view.
 */
class ScaledSizeStrategy extends SizeStrategy {

	private final Point videoSize;
	private final Point viewSize;

	ScaledSizeStrategy(VideoFrameView frameView, Point videoSize, Point viewSize) {
		super(frameView);
		this.videoSize = videoSize;
		this.viewSize = viewSize;
	}

	@Override
	Point computeSize() {
		if (videoSize == null || videoSize.x <= 0 || videoSize.y <= 0) {
			return new Point(viewSize);
		}
		// Ratios are compared by cross-multiplying in long, which avoids division and int
		// overflow; true means the video is wider than the view, so its width is the limit.
		if ((long) videoSize.x * viewSize.y > (long) viewSize.x * videoSize.y) {
			// For example, 1920x1080 in 1280x1024: 1920*1024 > 1280*1080, so the result is 1280 by
			// 1280*1080/1920 = 720.
			return new Point(viewSize.x, (int) ((long) viewSize.x * videoSize.y / videoSize.x));
		}
		return new Point((int) ((long) viewSize.y * videoSize.x / videoSize.y), viewSize.y);
	}
}
