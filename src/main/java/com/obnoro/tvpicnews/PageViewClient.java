/*
 * Sends every link back into the same WebView; returning true tells WebView the app has handled
 * the navigation itself.
 */
package com.obnoro.tvpicnews;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links load in the same view.
 */
final class PageViewClient extends WebViewClient {
    PageViewClient(WebPageActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
