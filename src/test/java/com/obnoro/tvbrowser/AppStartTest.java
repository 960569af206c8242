/*
 * Checks start-up under Robolectric: the channel read at launch, Fresco being initialised, the
 * foreground state following an activity's start and stop, and the splash ad-list request sent
 * from onCreate. The second test points UrlUtils.BASE_URL at a MockWebServer so it can catch that
 * request.
 */
package com.obnoro.tvbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.obnoro.tvbrowser.util.UrlUtils;
import com.obnoro.tvpicnews.MainActivity;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startReadsChannelStartsLibrariesAndTracksForeground() {
        // The manifest's partner is NOVALUE, which stands for the Normal channel.
        assertEquals("Normal", BrowserApplication.channel);
        assertTrue(Fresco.hasBeenInitialized());

        // Activities of earlier tests in this class loader are never stopped.
        ReflectionHelpers.setStaticField(BrowserApplication.class, "startedActivityCount", 0);
        // With the count reset to zero, no activity counts as started, so the app reads as in the
        // background.
        assertFalse(BrowserApplication.isAppForeground());
        // create().start() raises the started count to one; the stop below brings it back to zero.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).create().start();
        assertTrue(BrowserApplication.isAppForeground());
        home.stop();
        assertFalse(BrowserApplication.isAppForeground());
    }

    @Test
    public void startRequestsSplashAdList() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queues one empty 200 response; only the request is checked, not how the app handles the
        // answer.
        server.enqueue(new MockResponse());
        server.start();
        // server.url("/") ends with "/", so UrlUtils's "ad/list?type=splash" arrives with the path
        // "/ad/list?type=splash".
        UrlUtils.BASE_URL = server.url("/").toString();
        try {
            ((BrowserApplication) RuntimeEnvironment.getApplication()).onCreate();
            // takeRequest waits up to 5 seconds and returns null on timeout, so a missing request
            // fails at getPath instead of hanging.
            assertEquals("/ad/list?type=splash", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        } finally {
            // Runs in finally so a failed assertion does not leave the server running into later
            // tests.
            server.shutdown();
        }
    }
}
