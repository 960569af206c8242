/*
 * Runs the app under Robolectric on a 960×540 dp landscape mdpi screen with native graphics, as a
 * single test whose inputs all come from system properties, and reports what ends up on screen.
 * start builds an activity through setup and then fires the surface callbacks that Robolectric
 * leaves unfired. pass moves the real clock and the main looper's clock by the same amount, and
 * showingDialog picks the window that receives keys. The test method builds the intent, can
 * register media with the player's shadow, and then replays the key list, switching to any
 * activity the current one starts. Last, it draws the decor view to a PNG and walks the visible
 * view tree through print.
 */
package com.obnoro.tvpicnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric stands for the Android host. Starts the launcher, or the activity named
 * by -Dactivity with -Ddata (a URI) and -Dextras (name=value;...), gives the player -Dmedia (the
 * length in ms of the media at extra_url), lets -Dwait seconds pass (5),
 * then sends -Dkeys (KeyEvent names without KEYCODE_, a number waits that many seconds) to the
 * window in front (a showing dialog, else the activity), following each activity that is started.
 * A wait lets as much real time pass as the looper's, for the app's rules that read the clock.
 * Writes target/start.png and prints the texts on screen, then a showing dialog's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartRunner {
    /**
     * Sleeps first and idles second, so tasks that run during the idle see the wall clock already
     * advanced; the milliseconds are truncated, so 0.1 gives 100 ms and 0.0004 gives 0.
     */
    private static void pass(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity; a null
        // component fails here with a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible before
        // the surfaces are created.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        createSurfaces(activity.getWindow().getDecorView());
        return activity;
    }

    /** The device gives each SurfaceView its surface; Robolectric's never does by itself. */
    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            // Only callbacks registered by the time start runs get surfaceCreated; a SurfaceView
            // added later gets none.
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // With no activity property, the launcher intent is used; getLaunchIntentForPackage gives
        // null when the package has no launcher entry.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        if (!System.getProperty("data", "").isEmpty()) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        // An empty property splits to one empty string, which has no '=' and is skipped; "a=b=c"
        // gives the extra a with value "b=c", because the first '=' splits, and every extra is put
        // as a String.
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // A TV has no touch screen: keys move the focus, as on the device.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Integer.getInteger gives null for a value that is not a number, and the unboxing into
        // MediaInfo then throws; the second argument, 0, is the preparation delay.
        if (System.getProperty("media") != null) {
            // The player's media: its length in ms, for the address under extra_url.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("extra_url")),
                    new ShadowMediaPlayer.MediaInfo(Integer.getInteger("media"), 0));
        }
        Activity activity = start(intent);
        pass(Double.parseDouble(System.getProperty("wait", "5")));
        for (String key : System.getProperty("keys", "").split(",")) {
            // "2" or "0.5" waits, while "1.2" would also match and "1.2.3" matches too but makes
            // parseDouble throw; other tokens are key names, and an unknown one gives
            // KEYCODE_UNKNOWN.
            if (key.matches("[0-9.]+")) {
                pass(Double.parseDouble(key));
            } else if (!key.isEmpty()) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                Window.Callback front = showingDialog() != null ? showingDialog() : activity;
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                // Each key is followed by 100 ms so that work posted in answer runs before the
                // next token.
                pass(0.1);
            }
            // One started intent is taken per token, waits included; the previous activity is left
            // as it is and only stops being the target.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height; at mdpi one dp is one
        // pixel, so the full window is 960 by 540.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : "") + ", window in target/start.png");
        print(root);
        if (showingDialog() != null) {
            System.out.println("== dialog");
            print(showingDialog().getWindow().getDecorView());
        }
        // The latest toast of the whole run is printed, even one shown by an earlier activity.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Only the most recent dialog is looked at; an older dialog that is still showing under a
     * dismissed newer one is not found.
     */
    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void print(View view) {
        // Invisible and gone views hide their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            // Prints "page: null" when nothing has been loaded.
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof com.obnoro.tvpicnews.ui.widget.TextScrollHorizontal) {
            Object texts = ReflectionHelpers.getField(view, "mCompentTexts");
            // A null field prints "tabs: null", because Arrays.toString accepts null.
            System.out.println("tabs: " + Arrays.toString((Object[]) texts));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
