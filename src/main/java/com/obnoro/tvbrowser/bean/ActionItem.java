/*
 * Plain data holder that describes one action to carry out: an int action code plus the URLs,
 * package name, title, episode, definition choices and video ids that go with it. Each field is
 * reached through its getter and setter, and no setter checks or converts its input, so every
 * value reads back exactly as it was stored.
 */
package com.obnoro.tvbrowser.bean;

import java.util.Map;

public class ActionItem{
	/**
	 * Starts at 0, which matches none of the ACTION_ codes below, so an item whose action was
	 * never set fits no listed action.
	 */
	private int action;
	private String webUrl;
	private String downloadUrl;
	private String baseUrl;
	private String category;
	private String packageName;
	private String videoTitle;
	private Episode episode;
	/**
	 * Stored by reference: setDefinitions keeps the caller's map, so later changes to that map
	 * show through getDefinitions.
	 */
	private Map<Integer,String> definitions;
	private int definition;
	/**
	 * The two sohu ids and the two iqiyi ids are longs that stay 0 until set, while sohuSite and
	 * ep are plain ints.
	 */
	private long sohuAid;
	private long sohuVid;
	private long iqiyiVrsAlbumId;
	private long iqiyiVrsTvId;
	 private int sohuSite;
	private int ep;
	
	private int tabIndex;
	private boolean skipPage;
	
	/**
	 * Exposed as the property isBackground()/setBackground(), not through a getter named after the
	 * field.
	 */
	private boolean isBackground;
	
	private boolean preload;
	
	/**
	 * Distinct codes 1 through 8 for the action field; none of them is 0, the value of an unset
	 * field.
	 */
	public static final int ACTION_OPEN_WEB = 1;
	public static final int ACTION_PLAY_IQIYI = 2;
	public static final int ACTION_PLAY_URL = 3;
	public static final int ACTION_DOWNLOAD = 4;
	public static final int ACTION_OPEN_APP = 5;
	public static final int ACTION_PLAY_SOHU = 6;
	public static final int ACTION_OPEN_TAB = 7;
	public static final int ACTION_OPEN_SHOPPING = 8;

	public int getAction() {
		return this.action;
	}
	public String getBaseUrl() {
		return this.baseUrl;
	}
	public String getCategory() {
		return this.category;
	}
	public int getDefinition() {
		return this.definition;
	}
	public Map<Integer,String> getDefinitions() {
		return this.definitions;
	}
	public String getDownloadUrl() {
		return this.downloadUrl;
	}
	public int getEp() {
		return this.ep;
	}
	public Episode getEpisode() {
		return this.episode;
	}
	public long getIqiyiVrsAlbumId() {
		return this.iqiyiVrsAlbumId;
	}
	public long getIqiyiVrsTvId() {
		return this.iqiyiVrsTvId;
	}
	public String getPackageName() {
		return this.packageName;
	}
	public long getSohuAid() {
		return this.sohuAid;
	}
	public int getSohuSite(){
		return this.sohuSite;
	}
	public long getSohuVid() {
		return this.sohuVid;
	}
	public int getTabIndex() {
		return this.tabIndex;
	}
	public String getVideoTitle() {
		return this.videoTitle;
	}
	public String getWebUrl() {
		return this.webUrl;
	}
	public boolean isBackground() {
		return this.isBackground;
	}
	public boolean isPreload() {
		return this.preload;
	}
	public boolean isSkipPage() {
		return this.skipPage;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public void setBackground(boolean isBackground) {
		this.isBackground = isBackground;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setDefinition(int definition) {
		this.definition = definition;
	}
	public void setDefinitions(Map<Integer,String> definitions) {
		this.definitions = definitions;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setEp(int ep) {
		this.ep = ep;
	}
	/**
	 * Keeps the given Episode object itself, so the item and the caller share it.
	 */
	public void setEpisode(Episode episode) {
		this.episode = episode;
	}
	public void setIqiyiVrsAlbumId(long iqiyiVrsAlbumId) {
		this.iqiyiVrsAlbumId = iqiyiVrsAlbumId;
	}
	public void setIqiyiVrsTvId(long iqiyiVrsTvId) {
		this.iqiyiVrsTvId = iqiyiVrsTvId;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setPreload(boolean preload) {
		this.preload = preload;
	}
	public void setSkipPage(boolean skipPage) {
		this.skipPage = skipPage;
	}
	public void setSohuAid(long sohuAid) {
		this.sohuAid = sohuAid;
	}
	public void setSohuSite(int sohuSite){
		this.sohuSite = sohuSite;
	}
	public void setSohuVid(long sohuVid) {
		this.sohuVid = sohuVid;
	}
	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}
	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}



}
