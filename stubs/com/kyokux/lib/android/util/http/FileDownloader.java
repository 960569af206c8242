// Stand-in for the kyokux Android library's FileDownloader (no registry serves it): a GET through
// HttpUtil whose answer, when successful, replaces the file at the save path.
package com.kyokux.lib.android.util.http;

import com.kyokux.lib.android.util.HttpUtil;
import com.kyokux.lib.android.util.LogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileDownloader {
    private final String url;
    private final String savePath;

    private FileDownloader(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public void start() {
        HttpUtil.enqueue(new Request.Builder().url(url).get().build(), new Callback() {
            @Override public void onFailure(Request request, IOException e) {
                LogUtil.error("FileDownloader", url + " failed: " + e);
            }

            @Override public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    onFailure(response.request(), new IOException("HTTP " + response.code()));
                    response.body().close();
                    return;
                }
                File file = new File(savePath);
                File part = new File(savePath + ".part");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(part);
                try {
                    out.write(response.body().bytes());
                } finally {
                    out.close();
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot write " + savePath);
                }
            }
        });
    }

    public static class Builder {
        private String url;
        private String savePath;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public FileDownloader build() {
            return new FileDownloader(url, savePath);
        }
    }
}
