/*
 * Hosts the app's screens as fragments in one container and passes remote-control keys to
 * whichever fragment sits there. On create it opens a splash fragment when ConfigManager is not
 * yet initialized; otherwise it opens the first page, which is fragment 3 with the intent's data
 * URI under "extra_url", or fragment 6 when there is no URI. Later intents refresh the partner
 * extra and may open a new URL page. Backgrounds are cross-faded, and the last applied drawable is
 * kept as the start of the next fade.
 */
package com.obnoro.tvbrowser;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.obnoro.tvbrowser.bean.BackgroundItem;
import com.obnoro.tvbrowser.fragment.BaseFragment;
import com.obnoro.tvbrowser.fragment.FragmentFactory;
import com.obnoro.tvbrowser.fragment.FragmentType;
import com.obnoro.tvbrowser.fragment.NavigationFragment;
import com.obnoro.tvbrowser.event.EventCenter;
import com.obnoro.tvbrowser.util.CacheManager;
import com.obnoro.tvbrowser.util.ConfigManager;
import com.obnoro.tvpicnews.R;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends FragmentActivity
{
    /**
     * Partner extra from the latest intent, read and written under the activity's monitor through
     * updatePartner and getPartner.
     */
    private String partner = null;

    /**
     * Last background applied by changeBackground; null until the first change, when bg_main
     * stands in as the fade's starting image.
     */
    private Drawable background = null;

    /**
     * A null intent keeps the previous value; a non-null intent without "extra_partner" sets it to
     * null, since getStringExtra returns null for a missing key.
     */
    private synchronized void updatePartner(Intent intent)
    {
        try
        {
            if (intent != null)
            {
                partner = intent.getStringExtra("extra_partner");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setBackground(Drawable background)
    {
        this.background = background;
    }

    private Drawable getBackground()
    {
        return background;
    }

    /**
     * Fades the container from the previous background to the new one over 1000 ms. With
     * hasBgDrawable false the target is bg_main; otherwise it is a drawable decoded from bgPath.
     * Each successful call stores the target, so the next call fades from it.
     */
    private void changeBackground(final String id, final String bgPath, final boolean hasBgDrawable)
    {
        try
        {
            View parent = findViewById(R.id.layout_container);

            Drawable old = getBackground();

            if (old == null)
            {
                old = getResources().getDrawable(R.drawable.bg_main);
            }

            Drawable newBg = null;

            if (!hasBgDrawable)
            {
                newBg = getResources().getDrawable(R.drawable.bg_main);
            }
            else
            {
                // Decoded backgrounds are cached by id, so a given id is read from bgPath only
                // once. If the file can't be decoded or decoding runs out of memory, the method
                // returns and both the view and the stored background stay unchanged.
                newBg = (Drawable) CacheManager.getInstance().getDrawableCache().get(id);
                if (newBg == null)
                {
                    try
                    {
                        newBg = Drawable.createFromPath(bgPath);
                        if (newBg == null)
                        {
                            return;
                        }
                        CacheManager.getInstance().getDrawableCache().put(id, newBg);
                    }
                    catch (OutOfMemoryError e)
                    {
                        e.printStackTrace();
                        return;
                    }
                }

            }

            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{old, newBg});

            final int duration = 1000;
            drawable.startTransition(duration);

            // View.setBackground exists only from API 16, so older releases need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                parent.setBackgroundDrawable(drawable);
            }
            else
            {
                parent.setBackground(drawable);
            }


            // Stored only after the view is updated, so an OutOfMemoryError before this point
            // keeps the previous background as the next fade's start.
            setBackground(newBg);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @see #onNewIntent(android.content.Intent)
     */
    private boolean handleUrlIntent(Intent newIntent)
    {
        // Returns true only when the intent holds a non-empty data URI, which then opens fragment
        // 3. openInitialPage falls back on a false result, while onNewIntent ignores it.
        boolean handled = false;

        if (newIntent == null)
        {
            return handled;
        }

        Uri uri = newIntent.getData();
        if (uri == null)
        {
            return handled;
        }

        String url = uri.toString();
        if (TextUtils.isEmpty(url))
        {
            return handled;
        }
        Bundle data = new Bundle();
        data.putString("extra_url", url);
        openFragment(3, data);

        handled = true;

        return handled;
    }

    /**
     * 根据Intent跳转界面
     *
     * @see #onCreate(android.os.Bundle)
     */
    public void openInitialPage()
    {
        Intent intent = getIntent();
        boolean isHandled = handleUrlIntent(intent);
        if (!isHandled)
        {
            openFragment(6);
        }
    }

    public void openFragment(int id)
    {
        openFragment(id, null);
    }

    /**
     * When the fragment from FragmentFactory is already added, nothing is committed. Data is
     * merged into the fragment's existing arguments, so equal keys are overwritten and the others
     * stay. commitAllowingStateLoss keeps a commit after onSaveInstanceState from throwing.
     */
    public void openFragment(int id, Bundle data)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = FragmentFactory.getInstance().getFragment(id);

        if (data != null)
        {
            Bundle arguments = fragment.getArguments();
            arguments.putAll(data);
        }

        if (!fragment.isAdded())
        {
            try
            {
                // A failing replace is only logged, and the transaction is still committed below.
                transaction.replace(R.id.layout_container, fragment, fragment.getFragmentTag());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The splash stays off the back stack, so Back never returns to it. Every other page
            // is pushed under its fragment tag, which getCurrentFragment reads back as the entry
            // name.
            if (id != FragmentType.SPLASH.id)
            {
                transaction.addToBackStack(fragment.getFragmentTag());
            }

            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The background is recorded in CacheManager before it is applied, so the record changes even
     * when changeBackground returns early on a failed decode.
     */
    public void loadBackground(String id)
    {
        BackgroundItem backgroundItem = new BackgroundItem(id);
        CacheManager.getInstance().setCurrentBackground(backgroundItem);
        changeBackground(id, backgroundItem.getmBgPath(), backgroundItem.ismHasBgDrawable());
    }

    public synchronized String getPartner()
    {
        return partner;
    }

    public void updateFragmentState(int requestCode)
    {
        NavigationFragment fragment = (NavigationFragment) FragmentFactory.getInstance().getFragment(6);
        fragment.updateState(requestCode);
    }

    /**
     * Looks up the top back-stack entry's name as a fragment tag. This works because openFragment
     * names each entry with the fragment's tag. Returns null when the entry has no name.
     */
    public BaseFragment getCurrentFragment()
    {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // With an empty back stack (only the splash, which stays off it) there is no entry.
        if (count == 0)
        {
            return null;
        }
        int index = count - 1;
        FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(index);
        String name = null;
        try
        {
            name = entry.getName();
        }
        catch (NoSuchMethodError e)
        {
            e.printStackTrace();
        }

        BaseFragment fragment = null;
        if (!TextUtils.isEmpty(name))
        {
            fragment = (BaseFragment) manager.findFragmentByTag(entry.getName());
        }
        return fragment;
    }

    /**
     * The fragment in the container sees each key event first. If handleKeyEvent returns false,
     * the default dispatch runs: a focused view may consume the key, or it reaches onKeyDown or
     * onKeyUp, which offer it to the same fragment again.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        if ((topFragment != null) && (topFragment instanceof BaseFragment)
                && (((BaseFragment) topFragment).handleKeyEvent(event)))
        {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Crashlytics.start(this);

        updatePartner(getIntent());

        if (ConfigManager.getInstance().isInitialized())
        {
            openInitialPage();
        }
        else
        {
            openFragment(FragmentType.SPLASH.id);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Instance state is deliberately not saved.
    }

    @Override
    protected void onDestroy()
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isHandled = false;

        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        BaseFragment fragment = topFragment instanceof BaseFragment ? (BaseFragment) topFragment : null;
        if ((fragment != null) && (fragment.handleKeyDown(keyCode)))
        {
            isHandled = true;
        }

        if (!isHandled)
        {
            isHandled = super.onKeyDown(keyCode, event);
        }

        return isHandled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        if ((topFragment != null) && (topFragment instanceof BaseFragment)
                && (((BaseFragment) topFragment).handleKeyUp(keyCode)))
        {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The partner is refreshed before the URL is handled. A new intent without URL data leaves
        // the current page in place.
        updatePartner(intent);
        handleUrlIntent(intent);
    }

    @Override
    protected void onPause()
    {
        //友盟统计sdk
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // 友盟统计sdk
        MobclickAgent.onResume(this);
        // Attaches again on every resume, so EventCenter holds this activity each time it returns
        // to the foreground.
        EventCenter.getInstance().attachActivity(this);

    }

}
