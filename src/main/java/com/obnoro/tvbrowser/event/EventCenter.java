/*
 * Process-wide hub: numbered events are passed to the one registered PlayerStateListener, and
 * reported positions are only logged.
 */
package com.obnoro.tvbrowser.event;

import android.app.Activity;

import com.lib.common.base.log.LogUtil;

/**
 * Hands player events on to the registered player and keeps the host activity that resumed last.
 */
public class EventCenter
{
    private static final EventCenter INSTANCE = new EventCenter();

    private PlayerStateListener playerStateListener = null;

    private Activity activity = null;

    public static EventCenter getInstance()
    {
        return INSTANCE;
    }

    public void attachActivity(Activity activity)
    {
        this.activity = activity;
    }

    public void setPlayerStateListener(PlayerStateListener listener)
    {
        // A single slot: registering replaces the previous listener, and null unregisters it.
        playerStateListener = listener;
    }

    public void sendEvent(int event)
    {
        LogUtil.debug("b_event", "event: " + event);
        // Events sent while no listener is registered are logged and then dropped, not kept for a
        // later listener.
        if (playerStateListener != null)
        {
            playerStateListener.onPlayerEvent(event);
        }
    }

    public void reportPosition(int position)
    {
        LogUtil.debug("b_event", "playback position: " + position);
    }
}
