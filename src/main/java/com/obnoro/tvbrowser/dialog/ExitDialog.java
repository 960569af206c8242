/*
 * Untitled dialog with the exit layout, shown by the video player; the dialog itself does no key
 * handling.
 */
package com.obnoro.tvbrowser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.obnoro.tvpicnews.R;

/**
 * Asks whether to stop playback; the player registers the key listener that answers it.
 */
public class ExitDialog extends Dialog
{
    public ExitDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
    }
}
