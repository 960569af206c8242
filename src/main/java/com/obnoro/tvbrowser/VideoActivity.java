/*
 * Plays a stream URL with one MediaPlayer that is driven by remote-control keys. onCreate builds
 * the player with its listeners and the views. Each onResume reads the title and URL from the
 * current intent, which onNewIntent only stores, and starts playback when pendingStart is set.
 * Left and right keys add up a seek offset on key-down and make one clamped seek on release; Enter
 * or center toggles pause; Menu opens an exit dialog; two Back presses within 5 s send an exit
 * event. onStop resets the player and drops handler messages, and onDestroy releases it.
 */
package com.obnoro.tvbrowser;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obnoro.tvbrowser.component.SurfaceCallback;
import com.obnoro.tvbrowser.component.VideoFrameView;
import com.obnoro.tvbrowser.component.video.ControlPanel;
import com.obnoro.tvbrowser.component.video.TVControlPanel;
import com.obnoro.tvbrowser.dialog.ExitDialog;
import com.obnoro.tvbrowser.stats.PlayStatistics;
import com.obnoro.tvbrowser.event.EventCenter;
import com.obnoro.tvbrowser.event.PlayerStateListener;
import com.obnoro.tvpicnews.R;
import com.lib.common.base.log.LogUtil;
import com.lib.common.base.toast.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends Activity
{

    /**
     * Time of the last Back press that showed the exit tip. A second press within 5000 ms of it
     * exits.
     */
    private long lastBackPressTime = 0;

    /**
     * Static and built without an activity reference, so one error listener serves every instance.
     */
    private static final MediaPlayer.OnErrorListener errorListener = new ErrorListener();

    /**
     * Time of the last accepted seek step; steps closer than 250 ms to it are ignored.
     */
    private long lastSeekTime = 0;

    /**
     * Sum of seek steps in ms since the last left/right release; positive values move forward.
     */
    private int seekOffset = 0;

    /**
     * Player position when the current seek gesture began, or -1 when no gesture is in progress.
     */
    private int seekBasePosition = -1;

    /**
     * Position of the last requested seek, or -1 after resetPlayer.
     */
    long seekTarget = -1;

    boolean started = false;

    boolean pendingStart = false;

    boolean resumed = false;

    boolean seekToStartPending = false;

    boolean preparing = false;

    boolean playbackFinished = false;

    boolean ended = false;

    boolean exitRequested = false;

    /**
     * Position captured by resetPlayer. applyIntent clears it unless the intent is a definition
     * switch.
     */
    int savedPosition = 0;

    /**
     * Reported to EventCenter on pause; -1 after resetPlayer.
     */
    int playbackPosition = -1;

    String url = null;

    MediaPlayer mediaPlayer = null;

    SurfaceHolder surfaceHolder = null;

    private View loadingView = null;

    Handler handler = null;

    private ExitDialog exitDialog = null;

    VideoFrameView frameView = null;

    ControlPanel controlPanel = null;

    /**
     * Built in field initializers, so these listeners exist before onCreate registers them on the
     * player and the views.
     */
    final DialogInterface.OnKeyListener dialogKeyListener = new KeyListener(this);
    private final MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    private final MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);
    private final MediaPlayer.OnInfoListener infoListener = new InfoListener(this);
    private final SurfaceCallback surfaceListener = new SurfaceListener(this);
    private final MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
    private final MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    private final PlayerStateListener playerStateListener = new PlayerStateHandler(this);

    /**
     * The dialog is created once and reused, and show is skipped while it is already on screen.
     */
    final void showExitDialog()
    {
        if (exitDialog == null)
        {
            exitDialog = new ExitDialog(this);
            exitDialog.setOnKeyListener(dialogKeyListener);
        }
        if (!exitDialog.isShowing())
        {
            exitDialog.show();
        }
    }

    /**
     * Called from onResume with getIntent(). An empty URL sends event 3 and starts nothing.
     * Otherwise the URL is stored, and playback begins only if pendingStart is set.
     */
    private void applyIntent(Intent intent)
    {
        controlPanel.setTitle(intent.getStringExtra("extra_title"));

        url = intent.getStringExtra("extra_url");
        LogUtil.debug("b_video", "new play url: " + url);
        if (TextUtils.isEmpty(url))
        {
            // url must not be null.
            EventCenter.getInstance().sendEvent(3);
        }
        else
        {
            // Read from getIntent(), which is the same intent onResume passes in.
            boolean isSwitchDefinition = getIntent().getBooleanExtra("extra_is_switch_definition", false);

            if (!isSwitchDefinition)
            {
                savedPosition = 0;
            }
            if (pendingStart)
            {
                startPlayback();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        this.createPlayer();
        loadingView = findViewById(R.id.layout_loading);
        frameView = (VideoFrameView) findViewById(R.id.frame_video);
        frameView.setOnSurfaceListener(surfaceListener);
        controlPanel = (TVControlPanel) findViewById(R.id.frame_control_panel);
        handler = new PlaybackHandler(this);
        EventCenter.getInstance().setPlayerStateListener(playerStateListener);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy()
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    /**
     * Adds one seek step per accepted key-down without seeking yet, and only while playing;
     * onKeyUp applies the total. A step is 30000 ms, or 90000 ms once the key has repeated more
     * than 3 times. Example: while playing at 120000 ms, a first press sets the base to 120000 and
     * the offset to 30000, so the panel shows 150 s.
     */
    private void accumulateSeek(boolean skipForward, int repeatCount)
    {
        // Message 0 is what onKeyUp posts on release. It is cancelled before the playing check, so
        // it is removed even when no step is taken.
        handler.removeMessages(0);
        if ((mediaPlayer == null) || (!mediaPlayer.isPlaying()))
        {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastSeekTime >= 250)
        {
            lastSeekTime = now;
            int offset;
            if (repeatCount > 3)
            {
                offset = 90000;
            }
            else
            {
                offset = 30000;
            }

            seekOffset = skipForward ? seekOffset + offset : seekOffset - offset;

            // The base is taken only at the first step, so later steps add to the gesture's start
            // rather than to the moving playback position.
            if (seekBasePosition < 0)
            {
                seekBasePosition = mediaPlayer.getCurrentPosition();
            }

            // The panel works in whole seconds, and integer division drops the remainder.
            controlPanel.setCurrentPosition((seekBasePosition + seekOffset) / 1000);

            LogUtil.debug("b_video", "record seek: " + seekOffset + " current position: " + mediaPlayer.getCurrentPosition() + " duration: " + mediaPlayer.getDuration());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Left, right, Enter and center are consumed even before started is set, so they never
        // reach the default handling.
        boolean isHandled = true;
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!started)
                {
                    return true;
                }
                if (controlPanel != null)
                {
                    controlPanel.show();
                }
                accumulateSeek(false, event.getRepeatCount());
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!started)
                {
                    return true;
                }
                if (controlPanel != null)
                {
                    controlPanel.show();
                }
                accumulateSeek(true, event.getRepeatCount());
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (!started)
                {
                    return true;
                }
                if (controlPanel != null)
                {
                    controlPanel.show();
                }
                togglePlayPause();
                break;
            default:
                isHandled = super.onKeyDown(keyCode, event);
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            {
                // The flag is set outside this method. A single Down release then seeks to 0,
                // clears it and consumes the key.
                if (seekToStartPending)
                {
                    seekToStartPending = false;
                    if (mediaPlayer != null)
                    {
                        seekSafely(0);
                        seekTarget = 0L;
                    }
                    return true;
                }
                break;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (handler != null)
                {
                    // Posted on every left/right release, even when no seek step was taken.
                    handler.sendEmptyMessage(0);
                }

                if (seekOffset != 0)
                {
                    if (mediaPlayer != null)
                    {
                        showLoading(true);
                        // Clamped to 0..duration: a base of 10000 with an offset of -30000 gives
                        // -20000, which becomes 0. seekSafely may then move the actual seek
                        // earlier, while seekTarget keeps the clamped value.
                        int finalPosition = seekBasePosition + seekOffset;
                        if (finalPosition < 0)
                        {
                            finalPosition = 0;
                        }
                        if (finalPosition > mediaPlayer.getDuration())
                        {
                            finalPosition = mediaPlayer.getDuration();
                        }
                        // reset
                        seekBasePosition = -1;
                        seekSafely(finalPosition);
                        seekTarget = finalPosition;
                        seekOffset = 0;
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                if (!started)
                {
                    return true;
                }
                showExitDialog();
                return true;
            case KeyEvent.KEYCODE_BACK:

                // Back is always consumed here. The first press, or any press more than 5000 ms
                // after the last tip, only shows the tip.
                if (System.currentTimeMillis() - lastBackPressTime > 5000)
                {
                    ToastHelper.getInstance().show(R.string.toast_exit_tip);
                    lastBackPressTime = System.currentTimeMillis();
                }
                else
                {
                    // A request made during prepareAsync is recorded in exitRequested before event
                    // 5 is sent.
                    if (preparing)
                    {
                        exitRequested = true;
                    }
                    EventCenter.getInstance().sendEvent(5);
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        LogUtil.debug("b_video", "onNewIntent");
        // Only stores the intent; onResume, which follows, applies it.
        setIntent(intent);
    }

    @Override
    protected void onPause()
    {
        resumed = false;
        LogUtil.debug("b_video", "onPause");
        PlayStatistics.onPageVisibilityChanged("video", false);
        //友盟统计sdk
        MobclickAgent.onPause(this);
        // Reports the latest position, which is -1 after resetPlayer or before any update.
        EventCenter.getInstance().reportPosition(playbackPosition);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LogUtil.debug("b_video", "onResume");
        PlayStatistics.onPageVisibilityChanged("video", true);
        //友盟统计sdk
        MobclickAgent.onResume(this);
        applyIntent(getIntent());
        resumed = true;
    }

    @Override
    protected void onStop()
    {
        // reset leaves the player idle, so it needs a new data source before it can play again;
        // savedPosition keeps the position where it stopped.
        resetPlayer();
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    void showLoading(boolean show)
    {
        showLoading(show, null);
    }

    /**
     * A null tip clears the text. Showing with a non-empty tip posts message 2 after 60000 ms, and
     * hiding removes it, so the message fires only if loading is not hidden first.
     */
    private void showLoading(boolean show, String tip)
    {
        LogUtil.debug("b_video", "show loading: " + show);
        TextView text = (TextView) loadingView.findViewById(R.id.txt_loading_tip);
        text.setText(tip);
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(tip) && show)
        {
            handler.sendEmptyMessageDelayed(2, 60000);
        }
        if (!show)
        {
            handler.removeMessages(2);
        }
    }

    /**
     * Shows loading, then sets the data source with a Referer request header and prepares
     * asynchronously; preparing marks the wait for the prepared callback. Any exception is logged
     * and sends event 4.
     */
    final void startPlayback()
    {
        showLoading(true);
        try
        {
            LogUtil.debug("b_video", "data source: " + url);
            if (mediaPlayer != null)
            {
                // A started player is reset first, because setDataSource is allowed only in the
                // idle state.
                if (started)
                {
                    resetPlayer();
                }

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Referer", "http://www.baidu.com");
                mediaPlayer.setDataSource(this, Uri.parse(url), headers);
                mediaPlayer.prepareAsync();
                preparing = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.debug("b_video", "start play exception: " + e.getMessage());
            EventCenter.getInstance().sendEvent(4);
        }
    }

    /**
     * When the duration is known, the seek never lands in the last 11 s. Example: with a duration
     * of 600000 and msec 595000, it seeks to 589000; a clip shorter than 11 s seeks to 0. A
     * duration below 1 means it is unknown, and the seek is passed through unchanged.
     */
    final void seekSafely(int msec)
    {
        int totalLength = mediaPlayer.getDuration();
        if (totalLength < 1)
        {
            mediaPlayer.seekTo(msec);
        }
        else if (totalLength - msec < 11000)
        {
            mediaPlayer.seekTo(Math.max(0, totalLength - 11000));
        }
        else
        {
            mediaPlayer.seekTo(msec);
        }
    }

    final void resetPlayer()
    {
        // Captured before reset, since reset discards the playback position.
        savedPosition = mediaPlayer.getCurrentPosition();
        if (mediaPlayer != null && started)
        {
            started = false;
        }
        mediaPlayer.reset();
        seekTarget = -1;
        playbackPosition = -1;
        controlPanel.reset();
        playbackFinished = false;
    }

    /**
     * Listeners are wired once, and this single player is reused for every URL until onDestroy
     * releases it.
     */
    private void createPlayer()
    {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
    }

    private void togglePlayPause()
    {
        if (mediaPlayer != null)
        {
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.pause();
            }
            else
            {
                mediaPlayer.start();
            }
            syncControlPanel();
        }
    }

    /**
     * Control visibility follows isPlaying: hidden while playing, shown while paused or stopped.
     */
    final void syncControlPanel()
    {
        if (mediaPlayer != null)
        {
            if (mediaPlayer.isPlaying())
            {
                controlPanel.setControlsVisible(false);
            }
            else
            {
                controlPanel.setControlsVisible(true);
            }
        }
    }

    /**
     * Passes the aspect-ratio mode and the player's current video size to the frame view; the size
     * is null when there is no player.
     */
    public void applyVideoRatio(int aspectRatio)
    {
        Point videoSize = null;
        if (mediaPlayer != null)
        {
            videoSize = new Point(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
        frameView.setVideoSize(aspectRatio, videoSize);
    }

}
