/*
 * Interface the video activity and its listeners use to drive the player's overlay; every time
 * passed in is in whole seconds.
 */
package com.obnoro.tvbrowser.component.video;

/**
 * The player's overlay: title, play state, position, buffer and length (in seconds).
 */
public interface ControlPanel {

	void show();

	void setControlsVisible(boolean visible);

	void reset();

	boolean hasDuration();

	void setBufferPosition(int position);

	void setCurrentPosition(int position);

	void setDuration(int duration);

	void setTitle(String title);
}
