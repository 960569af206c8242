/*
 * Ends a seek for the video activity by resetting the seek target to -1 and hiding the loading
 * view.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

/**
 * A finished seek hides the loading view that the seek showed and clears the requested target.
 */
class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener
{
    private final VideoActivity activity;

    SeekCompleteListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp)
    {
        // Any completed seek resets the target, even when another seek was requested after this
        // one began.
        activity.seekTarget = -1;
        activity.showLoading(false);
    }
}
