/*
 * Base class for the home pages. It inflates a layout once in the constructor and forwards focus,
 * arrow and open calls to mTab. The boolean results tell whether the tab used the key.
 */
package com.obnoro.tvpicnews.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 电视版的Fragment基类
 */
public abstract class TvFragment extends Fragment {
    private final View mRoot;

    /**
     * Subclasses must assign this in their constructor, because every forwarding method here reads
     * it without a check.
     */
    protected TabContent mTab;

    protected TvFragment(Context context, int resID) {
        // Inflated with no parent, so the root exists before onCreateView; subclasses return it
        // from there.
        mRoot = LayoutInflater.from(context).inflate(resID, null);
    }

    /**
     * 失去焦点
     */
    public void deselect() {
        mTab.deselect();
    }

    /**
     * 响应向下键
     * 
     * @return 当处理向下键事件时返回true，否则返回false
     */
    public boolean down() {
        return mTab.down();
    }

    /**
     * 获取当前自定义的Tab内容区根View
     * 
     * @return
     */
    protected View getRootView() {
        return mRoot;
    }

    /**
     * 响应向左键
     * 
     * @return 当处理向左键事件时返回true，否则返回false
     */
    public boolean left() {
        return mTab.left();
    }

    /**
     * 打开当前Item
     */
    public void open() {
        mTab.open();
    }

    /**
     * 响应向右键
     * 
     * @return 当处理向右键事件时返回true，否则返回false
     */
    public boolean right() {
        return mTab.right();
    }

    /**
     * 获取焦点
     */
    public void select() {
        mTab.select();
    }

    /**
     * 响应向上键
     * 
     * @return 当处理向上键事件时返回true，否则返回false
     */
    public boolean up() {
        return mTab.up();
    }
}
