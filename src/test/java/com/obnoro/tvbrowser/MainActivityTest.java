/*
 * Exercises MainActivity's fragment flow and background loading under Robolectric. Every server
 * request gets a 404, so no remote content affects the results. start sets ConfigManager's
 * initialized flag before building the activity, and that flag decides whether the splash comes
 * first. top idles the main looper so pending fragment transactions are committed before the
 * container is read.
 */
package com.obnoro.tvbrowser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.obnoro.tvbrowser.fragment.NavigationFragment;
import com.obnoro.tvbrowser.fragment.SplashFragment;
import com.obnoro.tvbrowser.fragment.UrlFragment;
import com.obnoro.tvbrowser.util.ConfigManager;
import com.obnoro.tvbrowser.util.UrlUtils;
import com.obnoro.tvpicnews.R;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                // Answers every request with 404, so only local behaviour is tested.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Points every UrlUtils address at the mock server.
        UrlUtils.BASE_URL = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        // Every test calls start first, so controller is set by the time destroy runs here.
        controller.destroy();
        server.shutdown();
    }

    private MainActivity start(boolean initialized, Intent intent) {
        // Set before setup so the activity sees the flag while it is created, started and resumed.
        ConfigManager.getInstance().setInitialized(initialized);
        // setup runs create, start, postCreate, resume and visible in order.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private Fragment top() {
        // Commits any pending fragment transactions before the lookup.
        shadowOf(getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    @Test
    public void splashTakesKeysThenOpensStartPageOffTheBackStack() {
        MainActivity activity = start(false, null);
        // Not initialised, so the splash shows first and is not reported as the current fragment.
        assertTrue(top() instanceof SplashFragment);
        assertNull(activity.getCurrentFragment());
        // Back is consumed while the splash is up instead of closing the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // 3000 ms of looper time lets the splash finish and hand over.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(top() instanceof NavigationFragment);
        // Reaching the start page marks the app as initialised.
        assertTrue(ConfigManager.getInstance().isInitialized());
        // The splash is not on the back stack; the single entry belongs to the start page.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertSame(top(), activity.getCurrentFragment());
    }

    @Test
    public void dataUriOpensUrlPageOnStartAndNewIntentAndPartnerFollows() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.test/a"));
        // Already initialised, with an ACTION_VIEW data URI, so the address page opens straight
        // away with the URI as extra_url, and the partner extra is read from the same intent.
        MainActivity activity = start(true, intent.putExtra("extra_partner", "p1"));
        assertEquals("http://example.test/a", top().getArguments().getString("extra_url"));
        assertEquals("p1", activity.getPartner());
        // pause, newIntent, resume mirrors how the system delivers a second intent to a running
        // activity.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.test/b"))).resume();
        assertTrue(top() instanceof UrlFragment);
        // The address page's WebView has loaded the new URI.
        assertEquals("http://example.test/b", shadowOf((android.webkit.WebView) top().getView()).getLastLoadedUrl());
        // The new intent carries no partner extra, so the partner becomes null rather than staying
        // p1.
        assertNull(activity.getPartner());
    }

    /**
     * NATIVE graphics mode makes PNG encoding and decoding really happen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadBackgroundFadesFromDefaultAndReadsAnImageOnce() throws Exception {
        MainActivity activity = start(true, null);
        // Backgrounds are read from files/background/<name>.
        File file = new File(activity.getFilesDir(), "background/b1");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // A 4×4 PNG gives a real image to decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The first load puts a TransitionDrawable on the container that fades from the default to
        // the image.
        activity.loadBackground("b1");
        TransitionDrawable first = (TransitionDrawable) activity.findViewById(R.id.layout_container).getBackground();
        // Truncates b1 to zero bytes; a second load of the same name must not need the file.
        new FileOutputStream(file).close();
        activity.loadBackground("b1");
        TransitionDrawable second = (TransitionDrawable) activity.findViewById(R.id.layout_container).getBackground();
        // Both layers of the second transition are the first one's image, so the image was decoded
        // only once.
        assertSame(first.getDrawable(1), second.getDrawable(0));
        assertSame(first.getDrawable(1), second.getDrawable(1));
        // b2 is an empty file that cannot be decoded.
        new FileOutputStream(new File(file.getParentFile(), "b2")).close();
        activity.loadBackground("b2");
        // An undecodable image leaves the existing background in place.
        assertSame(second, activity.findViewById(R.id.layout_container).getBackground());
    }
}
