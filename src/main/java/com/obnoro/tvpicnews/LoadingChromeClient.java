/*
 * Mirrors a WebView's load progress on the activity's loading bar.
 */
package com.obnoro.tvpicnews;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The loading bar follows the page's progress and hides when the page is loaded.
 */
final class LoadingChromeClient extends WebChromeClient {
    private final WebPageActivity mActivity;

    LoadingChromeClient(WebPageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mActivity.mLoadingProgressView.setProgress(newProgress);
        // The bar hides only at 100; any lower value, such as when a new page starts loading,
        // makes it visible again.
        mActivity.mLoadingProgressView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
