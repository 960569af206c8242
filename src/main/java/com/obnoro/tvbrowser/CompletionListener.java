/*
 * Marks playback as finished when the media ends, then shows the panel again and syncs it with the
 * activity.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

/**
 * At the end of the media the panel shows the paused state with the full length.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener
{
    private final VideoActivity activity;

    CompletionListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // The flag is set before the panel is shown and synced, so both run with it already in
        // place.
        activity.playbackFinished = true;
        activity.controlPanel.show();
        activity.syncControlPanel();
    }
}
