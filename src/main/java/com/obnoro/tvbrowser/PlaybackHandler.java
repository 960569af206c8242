/*
 * Main-thread timer for the video activity. Message 0 reads the player's position once a second
 * while playback is started and pushes it to the panel. Message 2 turns a loading timeout into
 * event 4.
 */
package com.obnoro.tvbrowser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obnoro.tvbrowser.event.EventCenter;

/**
 * Message 0 refreshes the position on the panel every second while playback is started; message 2
 * is the loading timeout, which ends the player as a failed source does.
 */
class PlaybackHandler extends Handler
{
    private final VideoActivity activity;

    PlaybackHandler(VideoActivity activity)
    {
        // Bound to the main looper, so the player and the panel are touched on the UI thread
        // whichever thread builds the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // Dropping queued copies first keeps a single tick chain alive even when message 0
                // is sent again, as onPrepared does.
                removeMessages(0);
                if (activity.started)
                {
                    activity.playbackPosition = activity.mediaPlayer.getCurrentPosition();
                    // Position is kept in milliseconds and shown in whole seconds: 61999 becomes
                    // 61.
                    activity.controlPanel.setCurrentPosition(activity.playbackPosition / 1000);
                    // The chain stops by itself once started is false, because no next tick is
                    // scheduled.
                    sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case 2:
                EventCenter.getInstance().sendEvent(4);
                break;
            default:
                break;
        }
    }
}
