/*
 * Base for the picture-size strategies; each subclass computes a new size from its own inputs.
 */
package com.obnoro.tvbrowser.component;

import android.graphics.Point;

/**
 * Works out the size the picture takes inside the frame view.
 */
abstract class SizeStrategy {

	protected final VideoFrameView frameView;

	SizeStrategy(VideoFrameView frameView) {
		this.frameView = frameView;
	}

	abstract Point computeSize();
}
