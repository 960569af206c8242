/*
 * Home screen for a TV. It shows a startup image and sets up analytics and helpers, then builds a
 * ViewPager holding a news page and a picture page under a TextScrollHorizontal menu bar. Focus
 * sits either in the page content or on the menu, and mIsContentFocus records which; selectContent
 * and selectScroll keep the fragment, the menu and that flag in step. doKey routes arrow and OK
 * keys: the current fragment gets the first try, and when it declines, the key moves focus to the
 * menu or moves the menu index. Page changes flow back into the menu through onPageSelected.
 */
package com.obnoro.tvpicnews;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.obnoro.tvbrowser.BrowserApplication;
import com.obnoro.tvpicnews.a.c;
import com.obnoro.tvpicnews.c.ToastUtil;
import com.obnoro.tvpicnews.ui.NewsFragment;
import com.obnoro.tvpicnews.ui.PictruesFragment;
import com.obnoro.tvpicnews.ui.TvFragment;
import com.obnoro.tvpicnews.ui.TabPagerAdapter;
import com.obnoro.tvpicnews.ui.widget.TextScrollHorizontal;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * 显示启动界面的时间
     */
    private static final int HIDE_STARTUP_VIEW_DELAY = 3000;

    /**
     * 两次按返回键退出的间隔
     */
    private static final int DELAY_EXIT = 2000;

    /**
     * Time of the last back-key tip. It starts at 0, so the first back press always shows the tip
     * rather than exiting.
     */
    private long mShowExitTipTime = 0l;

    View mStartupView = null;

    View mContentView = null;

    /**
     * 菜单栏
     */
    private TextScrollHorizontal mScrollView = null;

    /**
     * Home内容区
     */
    ViewPager mMainPager = null;

    /**
     * 焦点是否停在内容区
     */
    private volatile boolean mIsContentFocus = true;

    /**
     * 处理按键: 上下左右和OK的控制
     * 
     * @see-ignore
     * 
     * @param keyCode
     * @param event
     */
    final boolean doKey(int keyCode, KeyEvent event) {
        final TvFragment fragment = getCurrentFragment();
        // Stays true for the five keys handled below and turns false for any other key, so the
        // caller can pass that key on.
        boolean doit = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:// 动作键
        case KeyEvent.KEYCODE_ENTER:
            fragment.open();
            break;
        case KeyEvent.KEYCODE_DPAD_UP:// 方向上键
            // Up while the menu has focus moves focus back into the content. Up inside the content
            // goes to the fragment, and its return value is ignored.
            if (mIsContentFocus) {
                fragment.up();
            }
            else {
                selectContent(fragment);
            }
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:// 方向下键
            if (mIsContentFocus) {
                // When the fragment can't move further down, focus drops to the menu bar. Down
                // while the menu already has focus does nothing but is still reported as handled.
                if (!fragment.down()) {
                    selectScroll(fragment);
                }
            }
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:// 方向左键
            // If the fragment uses the left key, stop here. Otherwise, or while the menu has
            // focus, the menu steps one tab left through click, which notifies its index listener.
            // At the first tab the menu refuses and nothing moves.
            if (mIsContentFocus) {
                if (fragment.left()) {
                    break;
                }
            }

            mScrollView.left();
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:// 方向右键
            if (mIsContentFocus) {
                if (fragment.right()) {
                    break;
                }
            }

            mScrollView.right();
            break;
        default:
            doit = false;
            break;
        }

        return doit;
    }

    /**
     * Looks up the fragment for the pager's current page through the adapter. The cast holds
     * because initFragments adds only TvFragment instances.
     */
    private TvFragment getCurrentFragment() {
        final FragmentPagerAdapter adapter = (FragmentPagerAdapter) mMainPager.getAdapter();
        return (TvFragment) adapter.getItem(mMainPager.getCurrentItem());
    }

    /**
     * 填充Fragment
     * 
     * @return
     */
    private FragmentPagerAdapter initFragments() {
        // The order of adding is the page index, 0 for news and 1 for pictures; onPageSelected
        // passes that index to the menu bar.
        TabPagerAdapter fragments = new TabPagerAdapter(getSupportFragmentManager());

        TvFragment fragment = new NewsFragment(this);
        fragments.add(fragment);

        fragment = new PictruesFragment(this);
        fragments.add(fragment);

        return fragments;
    }

    /**
     * 初始化UI
     * 
     * @param root 需要初始化的View
     */
    private void initUIs(View root) {
        mScrollView = (TextScrollHorizontal) root.findViewById(R.id.home_horizontal_scroll);
        mScrollView.setOnIndexChangedListener(new ScrollIndexListener(this));

        mMainPager = (ViewPager) root.findViewById(R.id.home_view_page);
        mMainPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        mMainPager.setOnKeyListener(new PagerKeyListener(this));
        mMainPager.setOnPageChangeListener(this);
        // The adapter must be set before setCurrentItem and before getCurrentFragment below, which
        // reads it.
        mMainPager.setAdapter(initFragments());
        mMainPager.setCurrentItem(0);

        // Start with focus in the content of page 0 and the menu unhighlighted.
        selectContent(getCurrentFragment());
    }

    /**
     * selectContent and selectScroll change the fragment, the menu and the flag together, so the
     * three always agree on where focus is.
     */
    private void selectContent(TvFragment fragment) {
        fragment.select();
        mScrollView.deselect();
        mIsContentFocus = true;
    }

    private void selectScroll(TvFragment fragment) {
        mScrollView.select();
        fragment.deselect();
        mIsContentFocus = false;
    }

    private void showStartupView() {
        mStartupView = findViewById(R.id.view_startup);
        mStartupView.setBackgroundResource(R.drawable.startup);
        mStartupView.setVisibility(View.VISIBLE);
        startInit();
    }

    private void startInit() {
        long startTime = System.currentTimeMillis();
        // startTime and costTime are read back to back, so costTime is about 0 and leftTime comes
        // out at about 3000 ms.
        long costTime = System.currentTimeMillis() - startTime;
        long leftTime;
        if (costTime > HIDE_STARTUP_VIEW_DELAY) {
            leftTime = 0;
        } else {
            leftTime = HIDE_STARTUP_VIEW_DELAY - costTime;
        }
        // HideStartupTask runs on the main looper once leftTime has passed.
        new Handler(getMainLooper()).postDelayed(new HideStartupTask(this), leftTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built anew below; the fragment manager gets no saved state, since
        // NewsFragment and PictruesFragment can't be re-created from it (they take a Context).
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        // The startup view is shown and its hide is scheduled before the rest of setup runs.
        showStartupView();

        com.a.a.d.a(this);
        com.obnoro.tvpicnews.a.e.a(this);

        // 注册Analytics
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(this, com.obnoro.tvpicnews.a.g.a, BrowserApplication.channel));

        ToastUtil.getInstance().init(this);

        com.obnoro.tvpicnews.a.g.a("TvPicNews");

        c.a().a(this);

        mContentView = findViewById(R.id.home_content);

        // initUIs looks up the menu and pager inside the content view found just above.
        initUIs(mContentView);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean doit = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:// ”返回键“
            // Example: back at time t shows the tip and records t. Back again at t+1500 ms
            // finishes the activity. Back at t+2500 ms shows the tip again and restarts the
            // window.
            if (System.currentTimeMillis() - mShowExitTipTime > DELAY_EXIT) {
                ToastUtil.getInstance().show(R.string.toast_exit_tip);
                mShowExitTipTime = System.currentTimeMillis();
            }
            else {
                finish();
            }
            break;
        default:
            doit = super.onKeyUp(keyCode, event);
            break;
        }
        return doit;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // setSelectIndex only moves the highlight and redraws; unlike a menu click, it doesn't
        // call the menu's index listener.
        mScrollView.setSelectIndex(position);

        // 当焦点落在内容区时才进行获取焦点操作
        if (mIsContentFocus) {
            final TvFragment currentFragment = getCurrentFragment();
            currentFragment.select();
        }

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
        // Gives the pager, which carries PagerKeyListener, focus after each resume. The touch
        // variant also takes focus when the device is in touch mode.
        mMainPager.requestFocus();
        mMainPager.requestFocusFromTouch();
    }

}
