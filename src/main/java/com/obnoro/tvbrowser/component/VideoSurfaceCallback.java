/*
 * Adapts SurfaceHolder.Callback to the frame view's SurfaceCallback. The listener is read at each
 * call, so one set later still gets the later events.
 */
package com.obnoro.tvbrowser.component;

import android.view.SurfaceHolder;

/**
 * Hands the surface's life on to the frame view's listener, if one is set.
 */
class VideoSurfaceCallback implements SurfaceHolder.Callback {

	private final VideoFrameView frameView;

	VideoSurfaceCallback(VideoFrameView frameView) {
		this.frameView = frameView;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// With no listener set, the event is dropped, not queued; a listener set after creation
		// misses surfaceCreated.
		if (frameView.surfaceListener != null) {
			frameView.surfaceListener.surfaceCreated(holder);
		}
	}

	/**
	 * Size and format changes are not passed on, because SurfaceCallback has no matching method.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (frameView.surfaceListener != null) {
			frameView.surfaceListener.surfaceDestroyed(holder);
		}
	}
}
