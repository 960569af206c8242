/*
 * Main-thread timer for the TV control panel. Message 0 refreshes the clock once a second while
 * the panel is active, and message 1 hides the panel, so a delayed message 1 hides it
 * automatically.
 */
package com.obnoro.tvbrowser.component.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Message 0 shows the clock on the panel and repeats every second while it is active; message 1
 * hides the panel.
 */
class ControlHandler extends Handler {

	private final TVControlPanel panel;

	ControlHandler(TVControlPanel panel) {
		super(Looper.getMainLooper());
		this.panel = panel;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Removing queued ticks first keeps a single clock chain, however often message 0 is
			// sent.
			removeMessages(0);
			if (panel.active) {
				// Locale.US keeps the digits ASCII whatever the device locale; the 24-hour pattern
				// shows, for example, 21:05.
				panel.timeText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
				sendEmptyMessageDelayed(0, 1000);
			}
			break;
		case 1:
			panel.hide();
			break;
		default:
			break;
		}
	}
}
