/*
 * Every address is BASE_URL followed by a relative path. BASE_URL is a mutable static that each
 * getter reads on every call, so assigning it redirects all of them; the tests do this to reach a
 * mock server.
 */
package com.obnoro.tvbrowser.util;

/**
 * The server addresses. Every one of them hangs off BASE_URL, the one address setting, which
 * points at this machine.
 */
public class UrlUtils {
    /**
     * Must end with "/" because the paths are appended with no separator.
     */
    public static String BASE_URL = "http://localhost:8080/";

    public static String getHasTypeAdUrl(String type) {
        return BASE_URL + "ad/list?type=" + type;
    }

    public static String getMainContentsUrl() {
        return BASE_URL + "contents/main.json";
    }

    public static String getShoppingUrl() {
        return BASE_URL + "contents/shopping.json";
    }

    public static String getChildUrl() {
        return BASE_URL + "contents/child.json";
    }

    public static String getMyAppsUrl() {
        return BASE_URL + "contents/myApps.json";
    }

    public static String getAutoLoginUrl() {
        return BASE_URL + "user/autoLogin";
    }
}
