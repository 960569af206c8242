/*
 * Opens one URL in a WebView that is built in code and added to the layout's container; the URL
 * arrives as an Intent extra, normally through openUrl. Back walks the page history and closes the
 * activity when there is none. Menu reloads the page. onDestroy detaches and destroys the WebView.
 * With no network, only a toast is shown and nothing is loaded.
 */
package com.obnoro.tvpicnews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obnoro.tvpicnews.a.NetworkUtil;
import com.obnoro.tvpicnews.b.PageHelper;
import com.obnoro.tvpicnews.c.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the single URL passed in EXTRA_URL. Arrow keys are also handed to PageHelper.handleKey
 * before normal dispatch.
 */
public class WebPageActivity extends Activity {
    /**
     * Intent extra key holding the URL string; onCreate reads it once.
     */
    public static final String EXTRA_URL = "extra_url";

    private WebView mWebView = null;

    ProgressBar mLoadingProgressView = null;
    
    /**
     * 返回
     */
    private void goback() {
        // Back closes the activity only when the WebView has no earlier page to return to.
        if (!mWebView.canGoBack()) {
            finish();
        } else {
            mWebView.goBack();
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView = new WebView(this);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        WebSettings websetting = mWebView.getSettings();
        websetting.setSupportZoom(true);
        websetting.setBuiltInZoomControls(true);
        websetting.setJavaScriptEnabled(true);
        websetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Overview mode together with a wide viewport makes pages open zoomed out to the screen
        // width, while zoom stays available.
        websetting.setLoadWithOverviewMode(true);
        websetting.setUseWideViewPort(true);
        mWebView.setBackgroundColor(getResources().getColor(android.R.color.white));
        
        mWebView.setWebChromeClient(new LoadingChromeClient(this));
        mWebView.setWebViewClient(new PageViewClient(this));
    }

    /**
     * 打开传进来的url
     * 
     * @param context 上下文环境
     * @param url 需要打开的url
     */
    public static void openUrl(Context context, String url) {
        // The static helper builds the Intent itself, so EXTRA_URL is the only key onCreate needs
        // to read.
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(EXTRA_URL, url);

        context.startActivity(intent);
    }

    /**
     * 处理按键
     * 
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only ACTION_DOWN is used, so each press reaches PageHelper once and not again on key up.
        // The event still goes to super afterwards.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                PageHelper.handleKey(mWebView, keyCode);
                break;
            default:
                break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        mLoadingProgressView = (ProgressBar) findViewById(R.id.pb_loading);
        
        initWebView();
        // A view can have only one parent, so the WebView is detached from any parent before it is
        // added full-size to the container.
        ViewParent parent = mWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mWebView);
        }
        ((ViewGroup) findViewById(R.id.layout_container)).addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 取得传进来的URL
        String url = getIntent().getStringExtra(EXTRA_URL);
        
        // When offline, the URL is never loaded and the page stays blank.
        if(!NetworkUtil.isConnected(this)){
            ToastUtil.getInstance().show(R.string.toast_no_network);
        }
        else{
            mWebView.loadUrl(url);
            com.obnoro.tvpicnews.a.e.a(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Guard for a WebView that was never built.
        if (mWebView == null) {
            super.onDestroy();
            return;
        }

        // Detach first, then clear the children, then destroy. Setting the field to null lets
        // onKeyUp's null check skip a reload afterwards.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }

        mWebView.removeAllViews();

        mWebView.destroy();

        mWebView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean doit = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            goback();
            break;
        case KeyEvent.KEYCODE_MENU:
            // The field is null once onDestroy has run.
            if (mWebView != null) {
                mWebView.reload();
            }
            break;
        default:
            doit = super.onKeyUp(keyCode, event);
            break;
        }
        return doit;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // UMeng Analytics
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UMeng Analytics
        MobclickAgent.onResume(this);
        // The menu-key hint shows on every resume, not only the first.
        ToastUtil.getInstance().show(getResources().getString(R.string.toast_menu_web));
    }
}
