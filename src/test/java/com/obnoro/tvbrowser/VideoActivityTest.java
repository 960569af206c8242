/*
 * Drives VideoActivity with Robolectric's ShadowMediaPlayer on a 960×540 mdpi landscape screen.
 * start registers one fake clip, launches the activity with an address and a title, and calls
 * surfaceCreated by hand. key sends a single key, then advances both the looper and the wall clock
 * by 250 ms. The tests cover playback and the control panel, pause and resume, the menu dialog,
 * exiting with two Back presses, the failure paths, seeking with clamping, and the video size
 * types.
 */
package com.obnoro.tvbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.obnoro.tvbrowser.component.VideoFrameView;
import com.obnoro.tvpicnews.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class VideoActivityTest {
    /**
     * Only this address has media info registered; the empty address in the failure test has none.
     */
    private static final String URL = "http://localhost/media/clip.mp4";
    private ActivityController<VideoActivity> controller;

    /** Starts the player as the manifest does, and gives it the surface Robolectric never creates. */
    private VideoActivity start(String url) {
        // A 600,000 ms clip, shown as 0:10:00, with a 1,000 ms preparation delay; that delay is
        // why tests idle 1 s before expecting playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(600000, 1000));
        Intent intent = new Intent().putExtra("extra_url", url).putExtra("extra_title", "Evening news");
        controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        // The picture's SurfaceView is the frame's first child.
        SurfaceView surface = (SurfaceView) activity.frameView.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Every registered callback hears surfaceCreated, as a real surface would report.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    /** The seek throttle reads the wall clock: presses are 250 ms apart in real time too. */
    private static void key(VideoActivity activity, int action, int code, int repeat) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(0, 0, action, code, repeat));
        // Advancing the looper by the same 250 ms keeps posted tasks in step with the real time
        // that passes.
        idle(250);
        Thread.sleep(250);
    }

    private static void idle(long millis) {
        // Runs main-looper tasks that fall due within the given time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static String text(VideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsShowsPanelPausesAndClosesOnSecondBack() throws InterruptedException {
        VideoActivity activity = start(URL);
        View loading = activity.findViewById(R.id.layout_loading);
        View panel = activity.findViewById(R.id.frame_control_panel);
        // The loading view shows until preparation completes.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // 1,000 ms covers the preparation delay, so playback starts.
        idle(1000);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Evening news", text(activity, R.id.txt_title));
        // Position and length shown as H:MM:SS, here 0 of 600,000 ms.
        assertEquals("0:00:00/0:10:00", text(activity, R.id.txt_duration));
        idle(10000);
        // Ten seconds without a key hide the panel, using INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, panel.getVisibility());

        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0);
        // Centre toggles playback: this press pauses and brings back the panel with the play
        // button.
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_play).getVisibility());
        // About 10.25 s of looper time have passed since playback began, shown as 0:00:10.
        assertEquals("0:00:10/0:10:00", text(activity, R.id.txt_duration));
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0);
        // A second centre press resumes playback and hides the play button again.
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_play).getVisibility());

        // Menu acts on key-up and opens a dialog.
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0);
        // The first Back only shows the exit tip.
        assertEquals(activity.getString(R.string.toast_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0);
        // A second Back 250 ms later finishes the activity.
        assertTrue(activity.isFinishing());
        // The player is captured before teardown so its state can be read afterwards.
        MediaPlayer player = activity.mediaPlayer;
        controller.pause().stop().destroy();
        // After destroy the player has been released, which puts it in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void emptyAddressAndFailingSourceEndThePlayer() {
        // An empty address finishes the activity during start.
        assertTrue(start("").isFinishing());
        // Setting this source now throws, and the activity finishes on that failure.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("no such media"));
        VideoActivity failing = start(URL);
        assertTrue(failing.isFinishing());
    }

    @Test
    public void seekBuildsUpClampsAndKeepsOutOfTheLast11Seconds() throws InterruptedException {
        VideoActivity activity = start(URL);
        idle(1000);
        // Before the start: the panel shows 0 and the seek lands on 0.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0);
        assertEquals("0:00:00/0:10:00", text(activity, R.id.txt_duration));
        // Releasing the key applies the seek, which lands at 0 s.
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT, 0);
        assertEquals(0, activity.mediaPlayer.getCurrentPosition() / 1000);
        // Three 30 s steps, then 90 s once the key repeats past 3; shown, applied on release.
        for (int repeat : new int[] {0, 1, 2, 4}) {
            key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, repeat);
        }
        // Repeats 0, 1 and 2 add 30 s each and repeat 4 adds 90 s, so 30 + 30 + 30 + 90 = 180 s,
        // shown as 0:03:00.
        assertEquals("0:03:00/0:10:00", text(activity, R.id.txt_duration));
        // Pressing only moves the shown time; the player is still near the start.
        assertTrue(activity.mediaPlayer.getCurrentPosition() < 10000);
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0);
        // Releasing seeks to the shown 180 s.
        assertEquals(180, activity.mediaPlayer.getCurrentPosition() / 1000);
        // Past the end: the panel shows the length and the seek stops 11 s before it.
        for (int i = 0; i < 5; i++) {
            // Five 90 s steps from about 180 s would reach about 630 s, past the 600 s length.
            key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 5);
        }
        // The shown time is clamped to the clip length.
        assertEquals("0:10:00/0:10:00", text(activity, R.id.txt_duration));
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0);
        // The seek stops 11 s before the end: 600 − 11 = 589 s.
        assertEquals(589, activity.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void videoRatioSizesThePictureAndIsSaved() {
        VideoActivity activity = start(URL);
        VideoFrameView frame = activity.frameView;
        View surface = frame.getChildAt(0);
        int w = frame.getWidth(), h = frame.getHeight();
        // The landscape qualifier gives a frame wider than it is tall.
        assertTrue(w > h && h > 0);
        frame.setVideoSize(0, new Point(1920, 800));
        // Type 0 fills the whole frame whatever the video's shape.
        assertEquals(new Point(w, h), size(surface));
        frame.setVideoSize(1, new Point(1920, 800));
        // Type 1 keeps the aspect ratio; a wide 1920×800 video takes the full width at height w ×
        // 800 / 1920, so 960 wide gives 400.
        assertEquals(new Point(w, w * 800 / 1920), size(surface));
        frame.setVideoSize(1, new Point(400, 800));
        // A tall 400×800 video is limited by height instead, with width h × 400 / 800 = h / 2.
        assertEquals(new Point(h / 2, h), size(surface));
        frame.setVideoSize(2, new Point(640, 360));
        // Type 2 uses the video's own pixel size.
        assertEquals(new Point(640, 360), size(surface));
        // The chosen type is saved in the "settings" preferences; the -1 default makes a missing
        // value fail.
        assertEquals(2, activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("key_video_size_type", -1));
    }

    private static Point size(View view) {
        // Reads the layout params that the frame sets, so no layout pass is needed.
        return new Point(view.getLayoutParams().width, view.getLayoutParams().height);
    }
}
