/*
 * Web page for the host. A new WebView is built with each view, and on resume it loads the
 * argument address only when that differs from the last one loaded.
 */
package com.obnoro.tvbrowser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The URL page (fragment 3): shows the address under "extra_url". The host updates the arguments
 * of this page when it is already shown, so a new address is loaded on resume.
 */
public class UrlFragment extends BaseFragment {
    private WebView webView;
    private String loadedUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Reset with each new view, so a recreated WebView loads the address again.
        loadedUrl = null;
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String url = getArguments().getString("extra_url");
        // A null or empty address is skipped, and an unchanged one is not reloaded, so returning
        // to the page keeps its place.
        if (!TextUtils.isEmpty(url) && !url.equals(loadedUrl)) {
            loadedUrl = url;
            webView.loadUrl(url);
        }
    }
}
