package com.obnoro.tvbrowser.util;

import android.content.Context;
import android.net.Uri;

import com.obnoro.tvbrowser.fragment.FragmentType;
import com.kyokux.lib.android.util.LogUtil;

public class GeneralUtils {

    public static FragmentType getMainPageFragment() {
        FragmentType mainPage;
        // The switch is on the literal "TvPicNews", which matches no case, so MAIN is returned;
        // "shopping" would give SHOPPING and "browser" NAVIGATOR.
        switch ("TvPicNews") {
            case "shopping":
                mainPage = FragmentType.SHOPPING;
                break;
            case "browser":
                mainPage = FragmentType.NAVIGATOR;
                break;
            default:
                mainPage = FragmentType.MAIN;
                break;
        }
        LogUtil.debug("GeneralUtils", "getMainPageFragment app == TvPicNews , mainPage == " + mainPage);
        return mainPage;
    }

    public static int dpToPx(int dps) {
        // The cast truncates toward zero: with a scale of 1.5, 5 dp gives 7 px.
        return (int) (dps * ScreenUtils.scale);
    }

    public static Uri getDrawableUri(Context context, int resId) {
        String url = "res://" + context.getResources().getResourcePackageName(resId) + "/" + resId;
        Uri uri = Uri.parse(url);
        LogUtil.debug("GeneralUtils", "getDrawableURI == " + uri.toString());
        return uri;
    }

}
