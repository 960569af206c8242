/*
 * Checks the web page activity under Robolectric, whose WebView loads nothing and records calls
 * instead. The tests therefore read the shadow's last loaded URL and its reload and back counters,
 * and feed progress to the page's clients by hand. open builds the activity with the test URL
 * after ToastUtil's singleton is given the application context. Network state must be set on the
 * ConnectivityManager shadow before open, since the no-network test expects the check during
 * setup.
 */
package com.obnoro.tvpicnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "https://www.example.com/news/1";

    private WebPageActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        com.obnoro.tvpicnews.c.ToastUtil.getInstance().init(context);
        Intent intent = new Intent(context, WebPageActivity.class).putExtra(WebPageActivity.EXTRA_URL, URL);
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    private static WebView webView(WebPageActivity page) {
        // Throws ClassCastException unless the first child of layout_container is the WebView.
        return (WebView) ((ViewGroup) page.findViewById(R.id.layout_container)).getChildAt(0);
    }

    @Test
    public void loadsUrlFollowsProgressAndKeys() {
        WebPageActivity page = open();
        WebView view = webView(page);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(URL, shadow.getLastLoadedUrl());

        // Calls the chrome client directly, as no page load ever reports progress here: 40 shows
        // the bar with that value, and 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, page.mLoadingProgressView.getProgress());
        assertEquals(View.VISIBLE, page.mLoadingProgressView.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, page.mLoadingProgressView.getVisibility());

        // The client returns true and the last loaded URL becomes the new one, so the page loads
        // the link into the same WebView itself.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, URL + "/more"));
        assertEquals(URL + "/more", shadow.getLastLoadedUrl());

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // onKeyUp is called directly rather than through dispatch; one Menu release gives exactly
        // one reload.
        page.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(1, shadow.getReloadInvocations());

        // canGoBack decides between the two back branches: true steps back in history and keeps
        // the page, false finishes it.
        shadow.setCanGoBack(true);
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutNetworkShowsTipAndLoadsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; it has to be set before open, because the
        // check runs while the activity is set up.
        shadowOf(manager).setActiveNetworkInfo(null);
        WebPageActivity page = open();
        // Null means loadUrl was never called.
        assertNull(shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(ShadowToast.showedToast(page.getString(R.string.toast_no_network)));
    }
}
