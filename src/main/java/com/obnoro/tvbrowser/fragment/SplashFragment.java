/*
 * Shows the splash screen and decides when to leave it. It hands SplashAd a cached ad image if one
 * exists, otherwise the bundled default drawable. SplashAd reports back through onShow and
 * onFinish; both paths run InitManager's startup work and then openNextPage, which swaps in the
 * page named in the arguments. Every key event is swallowed while the splash is up.
 */
package com.obnoro.tvbrowser.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnoro.tvbrowser.MainActivity;
import com.obnoro.tvbrowser.ad.AdManager;
import com.obnoro.tvbrowser.ad.SplashAd;
import com.obnoro.tvbrowser.util.InitManager;
import com.obnoro.tvbrowser.util.SplashImageManager;
import com.obnoro.tvpicnews.R;
import com.kyokux.lib.android.util.LogUtil;
import com.kyokux.lib.android.util.ThreadUtil;

public class SplashFragment extends BaseFragment implements PageListener {
    /**
     * Created in onCreateView; released and cleared in onDestroyView.
     */
    private SplashAd splashAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final String adName = SplashImageManager.getInstance().getAdName(getActivity());
        SplashImageManager.getInstance().setCurrentAdName(adName);
        boolean exist = SplashImageManager.getInstance().isImageExist(adName);
        Uri splashImg = exist ? Uri.parse("file://" + SplashImageManager.getInstance().getImagePath()) : Uri.parse("res:///" + R.drawable.splash_default);
        splashAd = new SplashAd(getActivity());
        splashAd.setOnSplashAdListener(new SplashAd.OnSplashAdListener() {
            @Override
            public void onFinish() {
                LogUtil.debug("SplashFragment", "Ad onFinish");
                if (InitManager.INSTANCE.isInitialled()) {
                    openNextPage();
                } else {
                    InitManager.INSTANCE.startInit(getActivity(), new InitManager.InitCallback() {
                        @Override
                        public void onInitFinished() {
                            openNextPage();
                        }
                    });
                }
            }

            @Override
            public void onShow(boolean isStart, long showTime) {
                LogUtil.debug("SplashFragment", "isStart: " + isStart + " showTime: " + showTime);
                if (isStart) {
                    InitManager.INSTANCE.startInit(getActivity(), null);
                } else {
                    showSplashAfter(showTime);
                }
            }
        });
        // Without splash ad info from AdManager, showDefault is used; both branches pass the same
        // image URI.
        if (AdManager.getInstance().getSplashAdInfo() == null) {
            splashAd.showDefault(splashImg);
        } else {
            splashAd.show(splashImg);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * This handler and the two below return true for every key, so BACK and D-pad presses do
     * nothing during the splash.
     */
    @Override
    public boolean onKeyDown(int keyCode) {
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode) {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return true;
    }

    @Override
    public String getPageName() {
        return FragmentType.SPLASH.name();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (splashAd != null) {
            splashAd.release();
            splashAd = null;
        }
        LogUtil.debug("SplashFragment", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug("SplashFragment", "onDestroy");
    }

    /**
     * Keeps the splash for at least showTime ms from this call, counting the time init takes, on
     * the uptime clock. For example, with showTime 3000 and init taking 1200 ms, openNextPage is
     * posted after 1800 ms; if init takes 3500 ms it opens immediately.
     */
    private void showSplashAfter(final long showTime) {
        final long startTime = SystemClock.uptimeMillis();
        InitManager.INSTANCE.startInit(getActivity(), new InitManager.InitCallback() {
            @Override
            public void onInitFinished() {
                long endTime = SystemClock.uptimeMillis();
                long pastTime = endTime - startTime;
                long leftTime = showTime - pastTime;
                if (pastTime > showTime) {
                    openNextPage();
                } else {
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openNextPage();
                        }
                    }, leftTime);
                }
            }
        });
    }

    /**
     * Does nothing without arguments, without "extra_fragment_name", or once the fragment has no
     * activity. Otherwise it pops the top back-stack entry, ignoring any exception from the pop,
     * and opens the named type with the same bundle. The name must match a FragmentType constant
     * exactly, or valueOf throws IllegalArgumentException.
     */
    private void openNextPage() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String fragmentName = bundle.getString("extra_fragment_name");
            if (!TextUtils.isEmpty(fragmentName)) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    try {
                        mainActivity.getSupportFragmentManager().popBackStackImmediate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mainActivity.openFragment(FragmentType.valueOf(fragmentName).id, bundle);
                }
            }
        }
    }

}
