/*
 * One web entry, with name, image, link and order, plus view state: its position, favorite mark,
 * first and last flags and raw image bytes. Identity follows the href alone, through equals and
 * hashCode.
 */
package com.obnoro.tvbrowser.bean;

import android.text.TextUtils;

public class WebItem {
	private String name;
	private String image;
	private String href;
	private int order;
	/**
	 * Stays -1 until setIndex assigns a position.
	 */
	private int mIndex = -1;

	private boolean mIsFavorite = false;
	private boolean mIsFirst = false;
	private boolean mIsLast = false;
	private byte[] mImageData = null;

	public WebItem() {
	}

	/**
	 * Copies every field, but the image byte array itself is shared with the source, unlike the
	 * getter and setter below, which each make a copy.
	 */
	public WebItem copy() {
		WebItem item = new WebItem();
		item.href = this.href;
		item.image = this.image;
		item.mImageData = this.mImageData;
		item.mIndex = this.mIndex;
		item.mIsFavorite = this.mIsFavorite;
		item.mIsFirst = this.mIsFirst;
		item.mIsLast = this.mIsLast;
		item.name = this.name;
		item.order = this.order;
		return item;
	}

	/**
	 * Two items are equal only when both hrefs are non-empty and match; an item with a null or
	 * empty href equals no item, itself included.
	 */
	@Override
	public boolean equals(Object object) {
		boolean isEquals = false;
		if (object instanceof WebItem) {
			String href = ((WebItem) object).getHref();
			if (!TextUtils.isEmpty(this.href) && !TextUtils.isEmpty(href)) {
				isEquals = this.href.equals(href);
			}
		}
		return isEquals;
	}

	public String getHref() {
		return href;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Hands out a copy so callers cannot change the stored bytes.
	 */
	public byte[] getImageData() {
		return mImageData == null ? null : mImageData.clone();
	}

	public int getIndex() {
		return mIndex;
	}

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}

	@Override
	public int hashCode() {
		// Equal items share a non-empty href, so they hash alike; the others equal nothing.
		return TextUtils.isEmpty(href) ? super.hashCode() : href.hashCode();
	}

	public boolean isFavorite() {
		return mIsFavorite;
	}

	public boolean isFirst() {
		return mIsFirst;
	}

	public boolean isLast() {
		return mIsLast;
	}

	public void setHref(String url) {
		href = url;
	}

	public void setImage(String pic) {
		image = pic;
	}

	/**
	 * A null argument is ignored, so once bytes are stored they cannot be cleared through this
	 * method.
	 */
	public void setImageData(byte[] imageData) {
		if (imageData != null) {
			mImageData = imageData.clone();
		}
	}

	public void setIndex(int index) {
		mIndex = index;
	}

	public void setIsFavorite(boolean isFavorite) {
		this.mIsFavorite = isFavorite;
	}

	public void setIsFirst(boolean isFirst) {
		this.mIsFirst = isFirst;
	}

	public void setIsLast(boolean isLast) {
		this.mIsLast = isLast;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
