/*
 * Handles keys on the exit dialog for the video activity. Only key releases are acted on, so each
 * press is handled once.
 */
package com.obnoro.tvbrowser;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obnoro.tvbrowser.event.EventCenter;

/**
 * Keys on the exit dialog: OK or Enter stops playback the way a second Back does, MENU closes the
 * dialog, and Back keeps the dialog's own handling (it cancels it).
 */
class KeyListener implements DialogInterface.OnKeyListener
{
    private final VideoActivity activity;

    KeyListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Key downs, repeats included, pass through untouched; acting only on the up keeps one
        // press from firing twice.
        if (event.getAction() != KeyEvent.ACTION_UP)
        {
            return false;
        }
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                dialog.dismiss();
                // While the player is still preparing, this flag makes PreparedListener finish the
                // activity instead of starting playback once preparing ends.
                if (activity.preparing)
                {
                    activity.exitRequested = true;
                }
                EventCenter.getInstance().sendEvent(5);
                return true;
            case KeyEvent.KEYCODE_MENU:
                dialog.dismiss();
                return true;
            // Back and every other key return false, so the dialog's default handling still runs.
            default:
                return false;
        }
    }
}
