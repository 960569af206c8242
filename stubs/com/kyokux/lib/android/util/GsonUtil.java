// Stand-in for the kyokux Android library's GsonUtil (no registry serves it): one shared Gson.
package com.kyokux.lib.android.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
