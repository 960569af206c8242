/*
 * Drives InitManager.startInit against a MockWebServer. The dispatcher serves main.json from a
 * fixed body and treats every other request as an auto-login: it records the path with its body
 * and answers with whatever answer holds. The tests check that init reports finished at once, that
 * the main contents reach their cache file unchanged, and that a successful auto-login stores the
 * new user data but keeps the stored token. They also check that a failure, or a stored login
 * without a token, clears the stored login.
 */
package com.obnoro.tvbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.kyokux.lib.android.storage.PreferenceHelper;
import com.kyokux.lib.android.util.GsonUtil;
import com.obnoro.tvbrowser.bean.MainContents;
import com.obnoro.tvbrowser.fragment.user.model.LoginResult;
import com.obnoro.tvbrowser.report.ReportHelper;
import com.obnoro.tvbrowser.util.InitManager;
import com.obnoro.tvbrowser.util.UrlUtils;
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

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InitManagerTest {
    /**
     * defaultTab 1 with two tabs is a valid index, so it is kept; the last test covers the
     * fallbacks.
     */
    private static final String MAIN = "{\"defaultTab\":1,\"tabList\":[{},{}]}";
    private static final String OLD = "{\"code\":\"A00\",\"data\":{\"userId\":\"u1\",\"token\":\"old\"}}";
    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server's thread and read on the test's, hence a concurrent list; answer is
     * volatile for the same reason.
     */
    private final List<String> logins = new CopyOnWriteArrayList<>();
    private volatile String answer;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/contents/main.json")) {
                    return new MockResponse().setBody(MAIN);
                }
                // Path and body joined by a space, which is the form compared in the first test.
                logins.add(request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        UrlUtils.BASE_URL = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the sequence with a stored login and returns the stored login once it changes. */
    private String startWithLogin(String stored) throws Exception {
        // The same preference file and key that UserManager.logout clears.
        PreferenceHelper user = PreferenceHelper.get("com.obnoro.browser.core.user");
        user.putString("key_user_login_info", stored);
        final int[] calls = {0};
        InitManager.INSTANCE.startInit(Robolectric.buildActivity(Activity.class).get(), new InitManager.InitCallback() {
            @Override public void onInitFinished() {
                calls[0]++;
            }
        });
        // The callback has already run once when startInit returns, so init does not wait for the
        // network; the login refresh lands later.
        assertEquals(1, calls[0]);
        assertTrue(InitManager.INSTANCE.isInitialled());
        // Polls up to 100 × 50 ms = 5 s for the stored value to change. A logout writes null, and
        // stored.equals(null) is false, so that also ends the loop.
        for (int i = 0; i < 100 && stored.equals(user.getString("key_user_login_info")); i++) {
            Thread.sleep(50);
        }
        return user.getString("key_user_login_info");
    }

    @Test
    public void downloadsMainContentsAndSignsInAgainKeepingTheToken() throws Exception {
        // Deleted first so a file from an earlier run cannot satisfy the wait below.
        File cache = new File(MainContents.CACHE_FILE_PATH);
        cache.delete();
        answer = "{\"code\":\"A00\",\"data\":{\"userId\":\"u2\",\"token\":\"new\"}}";
        // userId u2 comes from the answer, while the token stays "old" from the stored login.
        LoginResult saved = GsonUtil.getGson().fromJson(startWithLogin(OLD), LoginResult.class);
        assertEquals("u2", saved.getData().getUserId());
        assertEquals("old", saved.getData().getToken());
        // The first auto-login sends the stored token and the device guid as a form body.
        assertEquals("/user/autoLogin token=old&guid=" + ReportHelper.getGuid(), logins.get(0));
        // The download runs apart from the login, so the cache file is polled for up to 5 s.
        for (int i = 0; i < 100 && !cache.exists(); i++) {
            Thread.sleep(50);
        }
        // The cache holds exactly the body the server sent.
        assertEquals(MAIN, new String(Files.readAllBytes(cache.toPath()), "UTF-8"));
    }

    @Test
    public void otherCodeUnreadableAnswerAndMissingTokenLogOut() throws Exception {
        // Any code other than A00 logs out.
        answer = "{\"code\":\"B01\"}";
        assertNull(startWithLogin(OLD));
        // An unreadable answer also logs out.
        answer = "not json";
        assertNull(startWithLogin(OLD));
        // Both failing attempts still reached the server.
        assertEquals(2, logins.size());
        // A stored login with no token logs out without sending any request, so the count stays at
        // 2.
        assertNull(startWithLogin("{\"data\":{\"userId\":\"u1\"}}"));
        assertEquals(2, logins.size());
    }

    @Test
    public void defaultTabFallsBackToFirstOrNone() {
        Gson gson = GsonUtil.getGson();
        // No tabList gives -1.
        assertEquals(-1, gson.fromJson("{\"defaultTab\":1}", MainContents.class).getDefaultTab());
        // 2 is out of range for two tabs (indices 0 and 1), so it falls back to the first tab, 0.
        assertEquals(0, gson.fromJson("{\"defaultTab\":2,\"tabList\":[{},{}]}", MainContents.class).getDefaultTab());
        // 1 is in range and kept.
        assertEquals(1, gson.fromJson(MAIN, MainContents.class).getDefaultTab());
    }
}
