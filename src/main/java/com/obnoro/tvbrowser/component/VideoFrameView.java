/*
 * RelativeLayout around one centered SurfaceView whose surface events go to a
 * VideoSurfaceCallback. setVideoSize picks a size strategy by type, applies the computed size to
 * both the surface buffer and the view's layout, and then saves the type in SettingsStore under
 * key_video_size_type.
 */
package com.obnoro.tvbrowser.component;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.shared.core.storage.settings.SettingsStore;

public class VideoFrameView extends RelativeLayout {

	private SurfaceView surfaceView;
	SurfaceCallback surfaceListener;

	public VideoFrameView(Context context) {
		this(context, null);
	}

	public VideoFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceView = new SurfaceView(context);
		surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.addRule(CENTER_IN_PARENT);
		addView(surfaceView, layoutParams);
	}

	private void applySize(int sizeType, Point bufferSize, Point viewSize) {
		LayoutParams frameLayoutParams = (LayoutParams) surfaceView
				.getLayoutParams();
		SizeStrategy sizeStrategy = createSizeStrategy(sizeType, bufferSize,
				viewSize);
		Point size = sizeStrategy.computeSize();
		// setFixedSize sets the buffer size while the layout params set the on-screen size; both
		// use the same computed point.
		surfaceView.getHolder().setFixedSize(size.x, size.y);
		frameLayoutParams.width = size.x;
		frameLayoutParams.height = size.y;
		frameLayoutParams.addRule(CENTER_IN_PARENT);
		updateViewLayout(surfaceView, frameLayoutParams);
		SettingsStore.getInstance().putInt("settings", "key_video_size_type", sizeType);
	}

	private SizeStrategy createSizeStrategy(int sizeType, Point bufferSize,
			Point viewSize) {
		// The strategies use the view's current width and height, not the viewSize argument;
		// before the first layout both are 0.
		Point curentViewSize = new Point(getWidth(), getHeight());
		SizeStrategy sizeStrategy = null;
		// Type 0 uses the view size alone, 1 the buffer and view sizes, 2 the buffer size alone;
		// any other type leaves the strategy null.
		switch (sizeType) {
		case 0:
            sizeStrategy = new ViewSizeStrategy(this, curentViewSize);
            break;
		case 1:
            sizeStrategy = new ScaledSizeStrategy(this, bufferSize,curentViewSize);
            break;
		case 2:
            sizeStrategy = new OriginalSizeStrategy(this, bufferSize);
            break;
		default:
            break;
		}
		return sizeStrategy;
	}

	public void setVideoSize(int sizeType, Point size) {
		applySize(sizeType, size,null);
	}

	public void setOnSurfaceListener(SurfaceCallback listener) {
		surfaceListener = listener;
	}

}
