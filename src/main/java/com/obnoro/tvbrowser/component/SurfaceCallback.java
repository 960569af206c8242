/*
 * Listener contract between VideoFrameView and its owner for the lifetime of the picture surface.
 */
package com.obnoro.tvbrowser.component;

import android.view.SurfaceHolder;

/**
 * Told by VideoFrameView when its picture surface is created and destroyed.
 */
public interface SurfaceCallback {

	void surfaceCreated(SurfaceHolder holder);

	void surfaceDestroyed(SurfaceHolder holder);
}
