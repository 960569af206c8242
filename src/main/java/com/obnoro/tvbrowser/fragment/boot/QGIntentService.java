/*
 * IntentService that only logs each start; the work runs on the service's worker thread, and the
 * service stops once its queue is empty.
 */
package com.obnoro.tvbrowser.fragment.boot;

import android.app.IntentService;
import android.content.Intent;

import com.kyokux.lib.android.util.LogUtil;

/**
 * The service startQGService starts for the browser and video app names.
 */
public class QGIntentService extends IntentService {
    public QGIntentService() {
        super("QGIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.debug("QGIntentService", "started");
    }
}
