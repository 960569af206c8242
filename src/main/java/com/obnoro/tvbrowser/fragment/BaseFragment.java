/*
 * Base page for the browser host. The three handle methods are the host's entry points and forward
 * to hooks that return false by default, so a page that overrides nothing passes every key on.
 */
package com.obnoro.tvbrowser.fragment;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * A page of the browser host. The host hands key events to the page in its container first; a
 * page that returns true consumes them.
 */
public class BaseFragment extends Fragment {

    public String getFragmentTag() {
        // The fully qualified class name, so each page class has its own tag.
        return getClass().getName();
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return dispatchKeyEvent(event);
    }

    public boolean handleKeyDown(int keyCode) {
        return onKeyDown(keyCode);
    }

    public boolean handleKeyUp(int keyCode) {
        return onKeyUp(keyCode);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean onKeyDown(int keyCode) {
        return false;
    }

    public boolean onKeyUp(int keyCode) {
        return false;
    }
}
