// Stand-in for the kyokux Android library's HttpUtil (no registry serves it): hands requests on
// to one shared okhttp client; a request sent without a callback has its answer dropped.
package com.kyokux.lib.android.util;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Callback DROP = new Callback() {
        @Override public void onFailure(Request request, IOException e) {
            LogUtil.error("HttpUtil", request.urlString() + " failed: " + e);
        }

        @Override public void onResponse(Response response) throws IOException {
            response.body().close();
        }
    };

    public static void enqueue(Request request, Callback callback) {
        CLIENT.newCall(request).enqueue(callback != null ? callback : DROP);
    }
}
