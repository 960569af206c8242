/*
 * Moves a single selection over six tiles laid out as a three-column, two-row grid, and opens the
 * address at the selected index. TvFragment drives it through TabContent: select and deselect show
 * or hide the current tile's highlight. The direction methods move the highlight only when a
 * neighbour exists and report whether they did. open starts WebPageActivity with mUrls[mIndex], so
 * the address array needs an entry for every tile index. PicturesTab reuses the grid with another
 * list.
 */
package com.obnoro.tvpicnews.ui;

import android.content.Context;
import android.view.View;

import com.obnoro.tvpicnews.R;
import com.obnoro.tvpicnews.WebPageActivity;
import com.obnoro.tvpicnews.ui.widget.TvImageView;

/**
 * The News tab: a grid of tiles, three to a row, each opening its address from news_urls.
 */
public class NewsTab implements TabContent {
    private static final int COLUMNS = 3;

    /**
     * Index order is row by row: 0 to 2 on top, 3 to 5 below.
     */
    private static final int[] TILE_IDS = { R.id.tile_0, R.id.tile_1, R.id.tile_2, R.id.tile_3, R.id.tile_4, R.id.tile_5 };

    private final Context mContext;

    private final TvImageView[] mTiles = new TvImageView[TILE_IDS.length];

    private final String[] mUrls;

    /**
     * Starts on the top-left tile, which is where select first places the highlight.
     */
    private int mIndex = 0;

    public NewsTab(Context context, View root) {
        this(context, root, R.array.news_urls);
    }

    protected NewsTab(Context context, View root, int urlsId) {
        mContext = context;
        mUrls = context.getResources().getStringArray(urlsId);
        for (int i = 0; i < TILE_IDS.length; i++) {
            mTiles[i] = (TvImageView) root.findViewById(TILE_IDS[i]);
        }
    }

    /**
     * Releases the old tile before requesting the new one so only one tile stays highlighted.
     * Always returns true so the direction methods can chain it after their bound check with &&.
     */
    private boolean move(int index) {
        mTiles[mIndex].release();
        mIndex = index;
        mTiles[mIndex].request();
        return true;
    }

    @Override
    public void open() {
        WebPageActivity.openUrl(mContext, mUrls[mIndex]);
    }

    @Override
    public void select() {
        mTiles[mIndex].request();
    }

    @Override
    public void deselect() {
        mTiles[mIndex].release();
    }

    @Override
    public boolean left() {
        // Refused in the first column: from index 3, 3 % 3 is 0, so it returns false and the key
        // stays unused.
        return mIndex % COLUMNS > 0 && move(mIndex - 1);
    }

    @Override
    public boolean right() {
        // Refused in the last column: from index 2, 2 % 3 is 2, which is not below 2.
        return mIndex % COLUMNS < COLUMNS - 1 && move(mIndex + 1);
    }

    @Override
    public boolean up() {
        // Only the bottom row can move up; from 4, the selection goes to 1.
        return mIndex >= COLUMNS && move(mIndex - COLUMNS);
    }

    @Override
    public boolean down() {
        // From 2, 2 + 3 = 5 < 6 moves to 5; from 3, 6 is not below 6, so it returns false.
        return mIndex + COLUMNS < mTiles.length && move(mIndex + COLUMNS);
    }
}
