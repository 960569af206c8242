/*
 * Runs once the MediaPlayer is prepared and moves the activity from preparing to started, unless
 * an exit was requested during preparing.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

/**
 * Preparing ends here. An exit asked for while preparing is honoured now; otherwise playback
 * starts (from the kept position after a definition switch, where Down goes back to the start)
 * and the panel shows the length and the position.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener
{
    private final VideoActivity activity;

    PreparedListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        // Cleared first, so a later exit key only sends event 5 and no longer sets exitRequested.
        activity.preparing = false;
        if (activity.exitRequested)
        {
            // The player is never started here, so no position ticks are queued for an activity
            // that is closing.
            activity.finish();
            return;
        }
        activity.started = true;
        activity.showLoading(false);
        if (activity.savedPosition > 0)
        {
            activity.seekSafely(activity.savedPosition);
            // Set only when a saved position above zero was restored; a start from 0 leaves the
            // flag unchanged.
            activity.seekToStartPending = true;
        }
        mp.start();
        activity.controlPanel.setDuration(mp.getDuration() / 1000);
        activity.controlPanel.show();
        activity.syncControlPanel();
        // Starts the once-a-second position ticks in PlaybackHandler; started must already be
        // true, or the first tick ends the chain.
        activity.handler.sendEmptyMessage(0);
    }
}
