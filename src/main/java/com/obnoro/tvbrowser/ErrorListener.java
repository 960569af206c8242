/*
 * Logs any player error with its codes and ends the player through event 4.
 */
package com.obnoro.tvbrowser;

import android.media.MediaPlayer;

import com.lib.common.base.log.LogUtil;
import com.obnoro.tvbrowser.event.EventCenter;

/**
 * A source the player cannot prepare or play sends event 4, as a failed setDataSource does.
 */
class ErrorListener implements MediaPlayer.OnErrorListener
{
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        LogUtil.debug("b_video", "player error: " + what + " extra: " + extra);
        EventCenter.getInstance().sendEvent(4);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
