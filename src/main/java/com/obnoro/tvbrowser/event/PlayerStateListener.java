/*
 * Callback for the numbered player events, with one listener registered at a time.
 */
package com.obnoro.tvbrowser.event;

/**
 * Receives the player events sent through EventCenter (3: no address, 4: the source failed,
 * 5: exit requested).
 */
public interface PlayerStateListener
{
    void onPlayerEvent(int event);
}
