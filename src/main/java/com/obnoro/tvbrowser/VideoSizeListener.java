/*
 * Reapplies the saved picture-size choice to the activity whenever the player reports a real video
 * size.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

import com.shared.core.storage.settings.SettingsStore;

/**
 * Once the video's size is known, the picture is sized by the saved choice (0 fill by default).
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener
{
    private final VideoActivity activity;

    VideoSizeListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
    {
        // Zero sizes are skipped; MediaPlayer reports 0 by 0 while the video size is not yet
        // known.
        if (width > 0 && height > 0)
        {
            // The setting is read on every report, so a changed choice takes effect at the next
            // size change.
            activity.applyVideoRatio(SettingsStore.getInstance().getInt("settings", "key_video_size_type", 0));
        }
    }
}
