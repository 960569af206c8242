// Stand-in for the ad service's SplashAd: no ad; shows the image it is given over the activity
// (an ImageView; a res:///<id> URI names a resource) and reports to its listener: the default
// image with onShow(false, SHOW_TIME), an ad image with onShow(true, ...) then onFinish.
package com.obnoro.tvbrowser.ad;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kyokux.lib.android.util.ThreadUtil;

public class SplashAd {
    public static final long SHOW_TIME = 3000;

    private final Activity activity;
    private ImageView view;
    private OnSplashAdListener listener;

    public SplashAd(Activity activity) {
        this.activity = activity;
    }

    public void setOnSplashAdListener(OnSplashAdListener listener) {
        this.listener = listener;
    }

    public void showDefault(Uri image) {
        display(image);
        listener.onShow(false, SHOW_TIME);
    }

    public void show(Uri image) {
        display(image);
        listener.onShow(true, SHOW_TIME);
        ThreadUtil.postDelayed(new Runnable() {
            @Override public void run() {
                if (view != null) {
                    listener.onFinish();
                }
            }
        }, SHOW_TIME);
    }

    public void release() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    private void display(Uri image) {
        view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if ("res".equals(image.getScheme())) {
            view.setImageResource(Integer.parseInt(image.getLastPathSegment()));
        } else {
            view.setImageURI(image);
        }
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnSplashAdListener {
        void onFinish();

        void onShow(boolean isStart, long showTime);
    }
}
