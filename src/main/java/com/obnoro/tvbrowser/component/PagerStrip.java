/*
 * Horizontally scrolling strip of text tabs kept in a child container that is found by id once the
 * layout is inflated, so adding, clearing, selecting and focus checks all need that inflation
 * first. Each tab carries its position as a tag and shares one key listener and one focus listener
 * with the others. Selecting a tab unmarks the previous one, marks the new one bold and scrolls it
 * into view.
 */
package com.obnoro.tvbrowser.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.obnoro.tvpicnews.R;

public class PagerStrip extends HorizontalScrollView {

	private int selectedIndex;
	int itemCount;
	private ViewGroup tabContainer;
	private View selectedView;
	StripChangeListener stripChangeListener;
	private final View.OnKeyListener keyListener;
	private final View.OnFocusChangeListener focusListener;

	public PagerStrip(Context context) {
		this(context, null);
	}

	public PagerStrip(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PagerStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		selectedIndex = -1;
		itemCount = 0;
		tabContainer = null;
		selectedView = null;
		stripChangeListener = null;
		keyListener = new StripKeyListener(this);
		focusListener = new StripFocusListener(this);
	}

	/**
	 * Scrolls so the tab's left edge reaches the strip's left and remembers the tab for
	 * requestSelectedFocus; deselecting only clears the state and the bold face.
	 */
	final void setItemSelected(TextView textView, boolean isSelected) {
		if (textView != null) {
			textView.setSelected(isSelected);
			if (isSelected)
				textView.setTypeface(Typeface.DEFAULT_BOLD);
			else
				textView.setTypeface(Typeface.DEFAULT);
			if (isSelected) {
				smoothScrollTo(textView.getLeft(), 0);
				selectedView = textView;
			}
		}
	}

	private View createTab(String lable) {
		TextView textView = new TextView(new ContextThemeWrapper(tabContainer.getContext(), R.style.StripItem));
		textView.setText(lable);
		textView.setOnFocusChangeListener(focusListener);
		textView.setOnKeyListener(keyListener);
		// The tag is the count before the increment, so three addTab calls tag tabs 0, 1 and 2,
		// and only the first tab gets the extra left padding.
		textView.setTag(Integer.valueOf(itemCount++));
		textView.setClickable(true);
		if (itemCount - 1 == 0) {
			int paddingLeft =  (int) tabContainer.getContext().getResources().getDimension(R.dimen.padding_main_item_horizontal);
			textView.setPadding(paddingLeft + textView.getPaddingLeft(), textView.getPaddingTop(),
					textView.getPaddingRight(), textView.getPaddingBottom());
		}
		return textView;
	}

	public void requestSelectedFocus() {
		if (selectedView != null)
			selectedView.requestFocus();
	}

	public void selectTab(int index) {
		TextView textView = (TextView) tabContainer.getChildAt(selectedIndex);
		// When nothing has been selected yet, selectedIndex is -1 and the deselect step is
		// skipped.
		if (selectedIndex >= 0)
			setItemSelected(textView, false);
		selectedIndex = index;
		setItemSelected((TextView) tabContainer.getChildAt(selectedIndex), true);
	}

	public void addTab(String lable) {
		View tab = createTab(lable);
		tabContainer.addView(tab);
	}

	public void clearTabs() {
		// Resets the tag counter so the next tab is tagged 0 and padded again; selectedIndex and
		// selectedView keep their old values.
		itemCount = 0;
		tabContainer.removeAllViews();

	}

	@Override
	public boolean hasFocus() {
		boolean isHaveFocus = false;
		for (int i = 0; i < tabContainer.getChildCount(); ++i) {
			View view = tabContainer.getChildAt(i);
			if (view.hasFocus()) {
				isHaveFocus = true;
				break;
			} else {
				continue;
			}
		}
		return isHaveFocus;

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		tabContainer = (ViewGroup) findViewById(R.id.layout_tab_container);
	}

	public void setOnStripChangeListener(StripChangeListener listener) {
		stripChangeListener = listener;
	}

}
