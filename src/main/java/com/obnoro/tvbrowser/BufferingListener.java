/*
 * Feeds MediaPlayer buffering reports into the video activity's control panel as secondary
 * progress, and drops every report that comes before playback has started.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

/**
 * The buffered share of the media is shown as the seek bar's secondary progress, in seconds.
 */
class BufferingListener implements MediaPlayer.OnBufferingUpdateListener
{
    private final VideoActivity activity;

    BufferingListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent)
    {
        if (activity.started)
        {
            // Duration is cut to whole seconds before scaling, so a 125500 ms video at 40 percent
            // gives 125 * 40 / 100 = 50.
            activity.controlPanel.setBufferPosition(mp.getDuration() / 1000 * percent / 100);
        }
    }
}
