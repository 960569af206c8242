/*
 * Shows playback time, a seek bar with buffered progress, a title and a play control as an
 * overlay. Callers push the duration, current position and buffer position through the setters,
 * and each setter redraws the text and seek bar only while the panel is active. show() makes the
 * panel visible and active, posts message 0 to the handler and schedules message 1, while hide()
 * makes it invisible, drops pending message 0 and clears active. Child views are looked up in
 * onFinishInflate, so the panel must be inflated before show() or any setter runs.
 */
package com.obnoro.tvbrowser.component.video;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.common.util.time.TimeFormatter;
import com.obnoro.tvpicnews.R;

public class TVControlPanel extends RelativeLayout implements ControlPanel {
	private final Handler uiHandler = new ControlHandler(this);
	/**
	 * Set only by show() and cleared by hide() and reset(); while it is false, position and
	 * control updates are stored but not drawn.
	 */
	boolean active = false;
	private boolean playButtonVisible = false;
	private int duration = 0;
	private int currentPosition = 0;
	private int bufferPosition = 0;
	private View playButton = null;
	private TextView durationText = null;

	private SeekBar seekBar = null;
	TextView timeText = null;
	private TextView titleText = null;

	public TVControlPanel(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public TVControlPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setViewVisible(View v, boolean visible) {
		v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	private void updateProgress() {
		if (active) {
			// Clamps the position into 0..duration, e.g. duration 600 with position 650 draws 600,
			// and position -5 draws 0; the buffer position is passed through unclamped.
			currentPosition = currentPosition < 0 ? 0 : (currentPosition > duration ? duration : currentPosition);
			durationText.setText(TimeFormatter.formatDuration(currentPosition, "%d:%02d:%02d") + "/" + TimeFormatter.formatDuration(duration, "%d:%02d:%02d"));
			seekBar.setMax(duration);
			seekBar.setProgress(currentPosition);
			seekBar.setSecondaryProgress(bufferPosition);
		}
	}
	
	@Override
	public void show() {
		// Dropping a pending message 1 first restarts the delay instead of queuing a second one.
		uiHandler.removeMessages(1);
		active = true;
		setVisibility(View.VISIBLE);
		setViewVisible(playButton, playButtonVisible);
		updateProgress();
		uiHandler.sendEmptyMessage(0);
		// message 1 hides the panel again after ten seconds
		uiHandler.sendEmptyMessageDelayed(1, 10000);
	}

	@Override
	public void setControlsVisible(boolean visible) {
		playButtonVisible = visible;
		if (active) {
			setViewVisible(playButton, visible);
		}
	}
	
	@Override
	public void reset() {
		active = false;
		playButtonVisible = false;
		duration = 0;
		currentPosition = 0;
		bufferPosition = 0;
	}
	
	@Override
	public boolean hasDuration() {
		return duration > 0;
	}
	
	public void hide() {
		this.setVisibility(View.INVISIBLE);
		// Only message 0 is removed, so a message 1 queued by show() stays pending.
		uiHandler.removeMessages(0);		
		active = false;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		playButton = findViewById(R.id.btn_play);
		durationText = (TextView) findViewById(R.id.txt_duration);

		seekBar = (SeekBar) findViewById(R.id.skb_progress);
		
		timeText = (TextView) findViewById(R.id.txt_time);
		titleText = (TextView) findViewById(R.id.txt_title);
	}

	@Override
	public void setBufferPosition(int position) {
		bufferPosition = position;
		updateProgress();
	}

	@Override
	public void setCurrentPosition(int position) {
		currentPosition = position;
		updateProgress();
	}

	@Override
	public void setDuration(int duration) {
		this.duration = duration;
		updateProgress();
	}

	@Override
	public void setTitle(String title) {
		titleText.setText(title);
	}
}
