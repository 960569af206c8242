/*
 * Draws a horizontal tab bar of equal-width text cells read from the compentTexts attribute. One
 * current cell is highlighted, and the background's drawable state follows focus. The index moves
 * by left or right, by a tap that starts and ends in the same cell, or by setSelectIndex. The
 * first two go through click, which checks the range and notifies the index listener, while
 * setSelectIndex only redraws. onLayout computes the cell width that onDraw and onTouchEvent rely
 * on.
 */
package com.obnoro.tvpicnews.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obnoro.tvpicnews.R;

public class TextScrollHorizontal extends View {

    /**
     * With fewer than two texts, init throws IllegalArgumentException.
     */
    private static final int MIN_COMPENTS_NUM = 2;

    /**
     * 背景图
     */
    private Drawable mBg;

    /**
     * 控件数
     */
    private int mCompentNum;

    /**
     * 内容
     */
    private CharSequence[] mCompentTexts;

    /**
     * 控件宽
     */
    private int mCompentWidth;

    /**
     * 当前item文字的画笔
     */
    private TextPaint mCurrentTextPaint;

    /**
     * 其他item文字的画笔
     */
    private TextPaint mHintTextPaint;
    
    /**
     * Highlight drawables for the first, middle and last cell; calcFgDrawable picks among them.
     */
    private final Drawable mFgLeft;

    private final Drawable mFgMid;

    private final Drawable mFgRight;

    /**
     * 控件高
     */
    private int mParentHeight;

    /**
     * 控件宽
     */
    private int mParentWidth;

    /**
     * 索引变化监听
     */
    private OnIndexChangedListener mOnIndexChangedListener;

    private int mCurrentIndex = 0;

    /**
     * Whether the bar shows its focused background; select and deselect toggle it.
     */
    private boolean mIsFocus = false;

    /**
     * 计算当应该显示的前景选择背景
     * 
     * @param index
     * @return
     */
    private Drawable calcFgDrawable(int index) {
        // Example with 3 cells: index 0 gets the left drawable, 1 the middle and 2 the right. With
        // 2 cells the middle drawable is never used.
        Drawable d = mFgMid;
        if (index == 0) {
            d = mFgLeft;
        }
        else if (index == mCompentNum - 1) {
            d = mFgRight;
        }
        return d;
    }

    /**
     * 切换到指定索引
     * 
     * @param index
     * @return
     */
    private boolean click(int index) {
        boolean handled = false;
        // Rejects a disabled view, an out-of-range index and the current index. For example, left
        // at index 0 calls click(-1), which returns false.
        if (isEnabled() && index >= 0 && index < mCompentNum && index != mCurrentIndex) {
            final int old = mCurrentIndex;
            mCurrentIndex = index;
            // Redraws and notifies with (old, new) only after mCurrentIndex is updated, so the
            // listener already sees the new index.
            invalidate();

            onIndexChanged(old, index);
            handled = true;
        }
        return handled;
    }

    public TextScrollHorizontal(Context context) {
        this(context, null);
    }

    public TextScrollHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextScrollHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

        final Resources res = getResources();
        mFgLeft = res.getDrawable(R.drawable.tab_fg_left);
        mFgMid = res.getDrawable(R.drawable.tab_fg_mid);
        mFgRight = res.getDrawable(R.drawable.tab_fg_right);
    }

    /**
     * 初始化
     * 
     * @param context 上下文环境
     * @param attrs 自定义的属性
     * @param defStyle 所采用的样式
     * @see-ignore
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollHorizontal, defStyle, 0);

        mCompentTexts = array.getTextArray(R.styleable.ScrollHorizontal_compentTexts);
        mCompentNum = mCompentTexts.length;
        if (mCompentTexts.length < MIN_COMPENTS_NUM) {
            throw new IllegalArgumentException("compents text to few!");
        }

        mBg = array.getDrawable(R.styleable.ScrollHorizontal_scrollBackground);

        final float scaleDensity = getResources().getDisplayMetrics().density;
        // Text size falls back to 16 px when the attribute is absent. Both colors fall back to 0,
        // which is fully transparent.
        int textSize = array.getDimensionPixelOffset(R.styleable.ScrollHorizontal_scrollTextSize, 16);

        int color = 0;

        // 当前
        mCurrentTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mCurrentTextPaint.density = scaleDensity;
        color = array.getColor(R.styleable.ScrollHorizontal_currentTextColor, 0);
        mCurrentTextPaint.setColor(color);
        mCurrentTextPaint.setTextSize(textSize);

        // 提示

        mHintTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mHintTextPaint.density = scaleDensity;
        color = array.getColor(R.styleable.ScrollHorizontal_hintTextColor, 0);
        mHintTextPaint.setColor(color);
        mHintTextPaint.setTextSize(textSize);

        array.recycle();

        // Being clickable makes the base class accept the whole touch sequence, so onTouchEvent
        // receives the ACTION_UP it pairs with ACTION_DOWN.
        setClickable(true);
    }

    /**
     * 生成指定内容、指定画笔的Layout
     * 
     * @param text
     * @param paint
     * @return
     */
    private Layout makeLayout(CharSequence text, TextPaint paint) {
        // The width is the text's own width rounded up, so each label lays out on one line and can
        // be centred by its measured width.
        final int w = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        Layout layout = new StaticLayout(text, paint, w, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        return layout;
    }

    private void onIndexChanged(int oldIndex, int newIndex) {
        if (mOnIndexChangedListener != null) {
            mOnIndexChangedListener.onIndexChanged(oldIndex, newIndex);
        }
    }

    /**
     * 设置选择状态
     * 
     * @param select 选中为true，没选中为false
     */
    private void setSelect(boolean select) {
        if (mIsFocus != select) {
            mIsFocus = select;
            invalidate();
        }
    }

    /**
     * 失去焦点
     */
    public void deselect() {
        setSelect(false);
    }

    /**
     * 响应向左键动作
     * 
     * @return 当处理向左键事件时返回true，否则返回false
     */
    public boolean left() {
        return click(mCurrentIndex - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /*
         * 绘制当前item的前景
         */
        Drawable d = calcFgDrawable(mCurrentIndex);// 获取当前的前景色
        // The highlight spans the current cell. For example, a width of 600 with 3 cells gives
        // 200-px cells, so index 1 covers x from 200 to 400.
        d.setBounds(mCurrentIndex * mCompentWidth, 0, (mCurrentIndex + 1) * mCompentWidth, mParentHeight);
        d.draw(canvas);

        TextPaint paint;
        Layout layout;

        /*
         * 居中绘制每个item的文字
         */
        for (int i = 0; i < mCompentNum; i++) {
            if (i == mCurrentIndex) {
                paint = mCurrentTextPaint;// 设置当前item文字颜色
            }
            else {
                paint = mHintTextPaint;// 设置其他item文字颜色
            }

            layout = makeLayout(mCompentTexts[i], paint);

            canvas.save();

            // Cell i is centred at (2i+1)*w/2, and subtracting half the label width centres the
            // label. With w 200, i 1 and an 80-px label: (600-80)/2 = 260.
            canvas.translate(((i * 2 + 1) * mCompentWidth - layout.getWidth()) / 2,
                    (mParentHeight - layout.getHeight()) / 2);
            layout.draw(canvas);

            canvas.restore();
        }

        // The background is drawn last, over the highlight and texts. It uses the focused state
        // set when mIsFocus is true, so a state-list drawable can change its look with focus.
        mBg.setState(mIsFocus ? ENABLED_FOCUSED_STATE_SET : EMPTY_STATE_SET);
        mBg.setBounds(0, 0, mParentWidth, mParentHeight);
        mBg.draw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes update only when the bounds change. Integer division drops the remainder; for
        // example, 601 px over 3 cells gives 200-px cells.
        if (changed) {
            mParentWidth = right - left;
            mCompentWidth = mParentWidth / mCompentNum;
            mParentHeight = bottom - top;
        }

    }

    /**
     * Cell under the last ACTION_DOWN; -1 until the first touch.
     */
    private int mDownIndex = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mDownIndex = (int) event.getX() / mCompentWidth;

            break;
        case MotionEvent.ACTION_UP:
            int up = (int) event.getX() / mCompentWidth;
            // A tap counts only when down and up land in the same cell, so a drag across cells
            // changes nothing.
            if (mDownIndex == up) {
                click(up);
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 响应向右键动作
     * 
     * @return 当处理向右键事件时返回true，否则返回false
     */
    public boolean right() {
        return click(mCurrentIndex + 1);
    }

    /**
     * 滚动时重绘
     * 
     * @param offset
     * @param speed
     */
    public void scroll(int offset, float speed) {
        invalidate();
    }

    /**
     * 选择切换
     */
    public void select() {
        setSelect(true);
    }

    /**
     * 设置索引变化监听函数
     * 
     * @param listener
     */
    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    /**
     * 设置当前选中的索引并重绘
     * 
     * @param index
     */
    public void setSelectIndex(int index) {
        // No range check and no listener call, so callers must pass a valid index, such as a pager
        // position.
        if (mCurrentIndex != index) {
            mCurrentIndex = index;
            invalidate();
        }
    }
}
