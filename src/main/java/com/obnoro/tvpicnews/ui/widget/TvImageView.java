/*
 * ImageView that paints an extra selectDrawable over the whole view while selected. request turns
 * the overlay on and release turns it off; each forces a redraw. onLayout keeps mViewRect at the
 * view's size in local coordinates, and onDraw paints the image first and the overlay on top.
 */
package com.obnoro.tvpicnews.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.obnoro.tvpicnews.R;

public class TvImageView extends ImageView {
    /**
     * View bounds in local coordinates, refreshed in onLayout when the size changes.
     */
    private final Rect mViewRect = new Rect();

    private Drawable mSelectDrawable;
    
    private boolean mIsSelection = false;
     
    public TvImageView(Context context) {
        this(context, null);
    }

    public TvImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    /**
     * 初始化UI
     * 
     * @param context 上下文环境
     * @param attrs 自定义的属性
     * @param defStyle 所采用的样式
     * @see-ignore
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TvImage, defStyle, 0);

        // This is null when the attribute is absent, so request should only be used on views that
        // set selectDrawable, because onDraw uses it without a check.
        mSelectDrawable = array.getDrawable(R.styleable.TvImage_selectDrawable);

        array.recycle();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIsSelection) {
            // Drawn after super.onDraw, so it lies over the image.
            mSelectDrawable.setBounds(mViewRect);
            mSelectDrawable.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // Example: left 10, right 210, top 0 and bottom 100 give the rect 0,0,200,100.
            mViewRect.set(0, 0, right - left, bottom - top);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Plain delegation; touch handling stays the ImageView's own.
        boolean result = super.onTouchEvent(event);
        return result;
    }
    
    /**
     * 取消当前ImageView的选择状态
     */
    public void release() {
        mIsSelection = false;
        invalidate();
    }
    
    /**
     * 请求获取当前ImageView的选择状态
     */
    public void request() {
        mIsSelection = true;
        invalidate();
    }
}
