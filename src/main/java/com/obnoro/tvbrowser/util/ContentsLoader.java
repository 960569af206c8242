/*
 * Downloads a contents JSON, parses it with Gson into MainContents, and writes the raw text to a
 * file only when the request succeeded and checkContents accepts it. Failures are logged, not
 * thrown.
 */
package com.obnoro.tvbrowser.util;

import com.kyokux.lib.android.app.BaseApplication;
import com.kyokux.lib.android.util.GsonUtil;
import com.kyokux.lib.android.util.LogUtil;
import com.obnoro.tvbrowser.bean.MainContents;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Loads a contents file from its address on the calling thread and keeps it in the app's files
 * folder under its file name when checkContents accepts it.
 */
public class ContentsLoader {
    /**
     * One client is shared by all loaders, so connections and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final String fileName;

    public ContentsLoader(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    /**
     * Subclasses can override this to change the test; the base accepts parsed contents with a
     * default tab of zero or above.
     */
    protected boolean checkContents(MainContents contents) {
        return contents != null && contents.getDefaultTab() >= 0;
    }

    public void load() {
        try {
            // execute blocks until the response arrives, so load must not run on the main thread.
            Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute();
            String json = response.body().string();
            // An unsuccessful response writes nothing, and so do a null parse and a negative tab;
            // in each case any older file stays in place.
            if (response.isSuccessful() && checkContents(GsonUtil.getGson().fromJson(json, MainContents.class))) {
                FileOutputStream out = new FileOutputStream(new File(BaseApplication.getAppContext().getFilesDir(), fileName));
                try {
                    out.write(json.getBytes("UTF-8"));
                } finally {
                    // Closing in finally releases the file even when the write throws.
                    out.close();
                }
            }
        } catch (Exception e) {
            // Network, parse and file errors all end here; apart from this log line, the caller
            // gets no sign of failure.
            LogUtil.error("ContentsLoader", url + " not loaded: " + e);
        }
    }
}
