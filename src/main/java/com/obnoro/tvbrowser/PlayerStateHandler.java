/*
 * Finishes the video activity on end-of-play events and marks it ended first; any other event
 * number is ignored.
 */
package com.obnoro.tvbrowser;

import com.obnoro.tvbrowser.event.PlayerStateListener;

/**
 * Events 3 (no address), 4 (the source failed) and 5 (exit) end the player.
 */
class PlayerStateHandler implements PlayerStateListener
{
    private final VideoActivity activity;

    PlayerStateHandler(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPlayerEvent(int event)
    {
        if (event == 3 || event == 4 || event == 5)
        {
            // The flag is set before finish is called, so it is already true when the activity's
            // lifecycle callbacks run.
            activity.ended = true;
            activity.finish();
        }
    }
}
