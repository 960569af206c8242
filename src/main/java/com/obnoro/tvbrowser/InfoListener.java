/*
 * Switches the activity's loading view on and off from the player's buffering start and end
 * notices. All other info codes are ignored.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

/**
 * The loading view shows while the player waits for data.
 */
class InfoListener implements MediaPlayer.OnInfoListener
{
    private final VideoActivity activity;

    InfoListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
        {
            activity.showLoading(true);
        }
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END)
        {
            activity.showLoading(false);
        }
        // False tells MediaPlayer the info was not handled here; the loading view has already been
        // updated in either case.
        return false;
    }
}
