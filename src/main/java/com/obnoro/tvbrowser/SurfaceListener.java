/*
 * Links the frame view's surface lifecycle to the video activity's MediaPlayer. On creation the
 * holder is stored and set as the display, and pendingStart marks that playback may begin. On
 * destruction both are cleared.
 */
package com.obnoro.tvbrowser;

import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.obnoro.tvbrowser.component.SurfaceCallback;

/**
 * Playback waits for the surface: once it exists a start is pending, and it begins at once when the
 * activity is resumed with an address, or else when the next intent is applied.
 */
class SurfaceListener implements SurfaceCallback
{
    private final VideoActivity activity;

    SurfaceListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        activity.surfaceHolder = holder;
        // The display is set before any start, so the player has somewhere to draw once preparing
        // finishes.
        activity.mediaPlayer.setDisplay(holder);
        activity.pendingStart = true;
        // TextUtils.isEmpty covers both a null and an empty url, and either one leaves the start
        // pending.
        if (activity.resumed && !TextUtils.isEmpty(activity.url))
        {
            activity.startPlayback();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Cleared first, so no pending start runs against a surface that is gone.
        activity.pendingStart = false;
        activity.surfaceHolder = null;
        activity.mediaPlayer.setDisplay(null);
    }
}
