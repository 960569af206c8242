/*
 * Drives the home screen under Robolectric with key presses and touches, then checks the result by
 * reading the pager's current page and, through reflection, private fields of the strip and the
 * tiles. Each test starts from an activity that @Before has already created, started and resumed,
 * and only the recreate test replaces it. Tile state is looked up per page, so each check names
 * both the page and the tile id.
 */
package com.obnoro.tvpicnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obnoro.tvpicnews.ui.widget.TextScrollHorizontal;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void start() {
        // setupActivity takes the activity through create, start, resume and visible, so its views
        // are laid out before any test reads them.
        home = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Sends a key down and then a key up, and runs the main looper's due tasks so that work the
     * activity posts in answer has happened before an assertion reads state.
     */
    private void press(int keyCode) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the pager's child at index page, so it relies on the children being in page order;
     * mIsSelection is read by reflection, and the generic getField unboxes into the boolean
     * return.
     */
    private boolean tileSelected(int page, int id) {
        View tab = home.mMainPager.getChildAt(page);
        return ReflectionHelpers.getField(tab.findViewById(id), "mIsSelection");
    }

    private TextScrollHorizontal strip() {
        return (TextScrollHorizontal) home.findViewById(R.id.home_horizontal_scroll);
    }

    @Test
    public void homeShowsStartupThenNewsWithFirstTileSelected() {
        View startup = home.findViewById(R.id.view_startup);
        assertEquals(View.VISIBLE, startup.getVisibility());
        // Advances only the looper clock, by three seconds, which runs the delayed step that hides
        // the startup view; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, startup.getVisibility());
        assertEquals(0, home.mMainPager.getCurrentItem());
        assertEquals(0, (int) ReflectionHelpers.getField(strip(), "mCurrentIndex"));
        assertTrue(tileSelected(0, R.id.tile_0));
    }

    @Test
    public void homeComesBackWhenRecreated() {
        // setup and then recreate destroy the activity and build a new one from its saved state;
        // home must point at the new instance, or press would send keys to the destroyed one.
        home = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(tileSelected(0, R.id.tile_1));
    }

    @Test
    public void arrowsMoveTilesThenTabsAndStrip() {
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(tileSelected(0, R.id.tile_1));
        assertFalse(tileSelected(0, R.id.tile_0));
        // The trace fixes the grid: Right from tile_0 gives tile_1, and Down from tile_1 gives
        // tile_4, so one row down adds 3 to the tile number, and tile_4 sits in the bottom row.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(tileSelected(0, R.id.tile_4));
        // Down from the bottom row: the strip takes the focus and the tile shows no selection.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue((Boolean) ReflectionHelpers.getField(strip(), "mIsFocus"));
        assertFalse(tileSelected(0, R.id.tile_4));
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertFalse((Boolean) ReflectionHelpers.getField(strip(), "mIsFocus"));
        assertTrue(tileSelected(0, R.id.tile_4));
        // Right from the last column steps the strip, and the pager follows.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // From tile_4, the first Right reaches tile_5 in the last column and the second crosses to
        // page 1; the pager and the strip index must agree on 1.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, home.mMainPager.getCurrentItem());
        assertEquals(1, (int) ReflectionHelpers.getField(strip(), "mCurrentIndex"));
        // The page left behind loses its highlight.
        assertFalse(tileSelected(0, R.id.tile_5));
        // The Pictures tab starts on its first tile: Left from the first column steps back.
        assertTrue(tileSelected(1, R.id.tile_0));
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, home.mMainPager.getCurrentItem());
    }

    @Test
    public void tapOnStripSlotSelectsThatTab() {
        TextScrollHorizontal strip = strip();
        // Three quarters of the strip's laid-out width, 5 px from its top; the test expects that
        // point to fall in the slot of tab 1, and a down and an up at the same point make a tap
        // with no movement.
        float x = strip.getWidth() * 3 / 4f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(1, home.mMainPager.getCurrentItem());
    }

    @Test
    public void okOpensSelectedTileInWebPage() {
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Right comes first, so tile_1 is opened; the expected URL is entry 1 of news_urls, which
        // ties the tile index to the array index.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // getNextStartedActivity removes the intent it returns from the shadow's queue.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(home.getResources().getStringArray(R.array.news_urls)[1], intent.getStringExtra(WebPageActivity.EXTRA_URL));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // The two presses come with no looper time between them; the first only shows the exit tip
        // and leaves the activity running, and the second finishes it.
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(home.getString(R.string.toast_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());
    }
}
