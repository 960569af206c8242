/*
 * Web view settings: a title display flag, a return code, a user agent string and a list of
 * per-site items.
 */
package com.obnoro.tvbrowser.bean;

import java.util.List;

public class WebConfig {
	private int showWebViewTitle;
	private int ret_code;
	private String ua;
	private List<WebConfigItem> sites;

	/**
	 * Both getRetCode and getRet_code read the one ret_code field, and both setters write it, so
	 * either name pair sees the same value.
	 */
	public int getRetCode() {
		return this.ret_code;
	}

	public int getRet_code() {
		return ret_code;
	}

	public int getShowWebViewTitle() {
		return this.showWebViewTitle;
	}

	public List<WebConfigItem> getSites() {
		return sites;
	}

	public String getUa() {
		return this.ua;
	}

	public void setRetCode(int retCode) {
		this.ret_code = retCode;
	}

	public void setRet_code(int ret_code) {
		this.ret_code = ret_code;
	}

	public void setShowWebViewTitle(int showWebViewTitle) {
		this.showWebViewTitle = showWebViewTitle;
	}

	public void setSites(List<WebConfigItem> sites) {
		this.sites = sites;
	}

	public void setUa(String ua) {
		this.ua = ua;
	}

}
