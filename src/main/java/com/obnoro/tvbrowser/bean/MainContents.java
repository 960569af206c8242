/*
 * Holds the main screen layout read from cached content: a tab list, which tab to open first, an
 * action bar flag, and event icon and image strings.
 */
package com.obnoro.tvbrowser.bean;

import com.kyokux.lib.android.app.BaseApplication;

import java.io.File;
import java.util.List;

public class MainContents {

	/** Where the startup sequence keeps the downloaded main contents. */
	public static final String CACHE_FILE_PATH = new File(BaseApplication.getAppContext().getFilesDir(), "main_contents.json").getPath();

	private int defaultTab;
	private int showActionBar = 0;
	private List<Tab> tabList;
	private String eventIcon;
	private String eventImage;

	/**
	 * Clamps the stored default to the tab list: -1 when there are no tabs, 0 when the index is
	 * past the end, else the stored value. With three tabs, 5 gives 0 and 2 gives 2, and a
	 * negative value is returned as it is.
	 */
	public int getDefaultTab() {
		if (tabList == null || tabList.size() == 0) {
			return -1;
		} else if (defaultTab >= tabList.size()) {
			return 0;
		} else {
			return defaultTab;
		}
	}

	public String getEventIcon() {
		return this.eventIcon;
	}

	public String getEventImage() {
		return this.eventImage;
	}

	public int getShowActionBar() {
		return showActionBar;
	}

	public List<Tab> getTabList() {
		return tabList;
	}

	public void setDefaultTab(int defaultTab) {
		this.defaultTab = defaultTab;
	}

	public void setEventIcon(String eventIcon) {
		this.eventIcon = eventIcon;
	}

	public void setEventImage(String eventImage) {
		this.eventImage = eventImage;
	}

	public void setShowActionBar(int showActionBar) {
		this.showActionBar = showActionBar;
	}

	public void setTabList(List<Tab> tabList) {
		this.tabList = tabList;
	}

}
