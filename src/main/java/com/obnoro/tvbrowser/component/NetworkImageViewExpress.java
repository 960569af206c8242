/*
 * Volley NetworkImageView that takes its default and error images from styled attributes and
 * listens for connectivity broadcasts while attached to a window. It can pin a local bitmap:
 * setLocalImageBitmap asks for a new layout, and onLayout then applies that bitmap after the
 * superclass has done its layout work. An optional listener is told about each bitmap before it is
 * shown.
 */
package com.obnoro.tvbrowser.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.obnoro.tvbrowser.Styleable;

public class NetworkImageViewExpress extends NetworkImageView {

	private final BroadcastReceiver connectivityReceiver;
	private boolean useLocalBitmap = false;
	private Bitmap localBitmap = null;
	private ImageListener imageListener = null;
	boolean visibleFlag = false;

	public NetworkImageViewExpress(Context context) {
		this(context, null);
	}

	public NetworkImageViewExpress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NetworkImageViewExpress(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		connectivityReceiver = new ConnectivityReceiver(this);
		// Attributes 0 and 1 hold the default and error image; a missing attribute yields resource
		// id 0.
		TypedArray t = context.obtainStyledAttributes(attrs, Styleable.NetworkImageViewExpress, 0, 0);
		try {
			// 设置默认图片
			setDefaultImageResId(t.getResourceId(0, 0));
			// 设置加载错误图片
			setErrorImageResId(t.getResourceId(1, 0));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			t.recycle();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// 监听网络状态变化
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		Context ctx = this.getContext();
		if (ctx != null) {
			// Registered on each attach and unregistered on detach, so the receiver is active only
			// while the view is in a window.
			ctx.registerReceiver(this.connectivityReceiver, filter);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			Context ctx = this.getContext();
			if (ctx != null) {
				ctx.unregisterReceiver(this.connectivityReceiver);
			}
			super.onDetachedFromWindow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs after super.onLayout, so within this pass the local bitmap is the last one applied.
		if (useLocalBitmap)
			setImageBitmap(localBitmap);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// The listener sees the bitmap before the superclass displays it.
		if (imageListener != null) {
			imageListener.onBitmapSet(bitmap, this);
		}
		super.setImageBitmap(bitmap);
	}

	public void setImageListener(ImageListener listener) {
		this.imageListener = listener;
	}

	public void setLocalImageBitmap(Bitmap bitmap) {
		// Null is ignored; once a bitmap is given, nothing shown here turns the local mode off.
		if (bitmap != null) {
			useLocalBitmap = true;
			localBitmap = bitmap;
			// 请求重新布局
			this.requestLayout();
		}
	}
}
