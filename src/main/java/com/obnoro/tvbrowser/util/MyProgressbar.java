/*
 * Draws a ProgressBar, then paints a head bitmap whose left edge sits at the current progress
 * point. Each constructor decodes the bitmap and allocates the two Rects once, so onDraw reuses
 * them instead of allocating on every frame.
 */
package com.obnoro.tvbrowser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import com.obnoro.tvpicnews.R;

public class MyProgressbar extends ProgressBar {
	
	private Bitmap headBitmap;
	private Rect srcRect;
	private Rect destRect;

	public MyProgressbar(Context context) {
		super(context);

		headBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_progress_bar_head);

		srcRect = new Rect();
		destRect = new Rect();
	}

	public MyProgressbar(Context context, AttributeSet attrs) {
		super(context, attrs);

		headBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_progress_bar_head);

		srcRect = new Rect();
		destRect = new Rect();
	}

	public MyProgressbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		headBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_progress_bar_head);

		srcRect = new Rect();
		destRect = new Rect();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The source is the whole bitmap, and the destination is as wide as the bitmap but as tall
		// as the view, so the image is scaled only vertically.
		srcRect.left = 0;
		srcRect.top = 0;
		srcRect.right = headBitmap.getWidth();
		srcRect.bottom = headBitmap.getHeight();

		// the head image is drawn right at the current progress position
		destRect.left = (int) (getWidth() * ((float) getProgress() / 100));
		destRect.top = 0;
		destRect.right = (int) (getWidth()
				* ((float) getProgress() / 100) + headBitmap.getWidth());
		destRect.bottom = getHeight();
		
		Log.e("EE", "src.left " + srcRect.left);

		canvas.drawBitmap(headBitmap, srcRect, destRect, null);
	}

}
