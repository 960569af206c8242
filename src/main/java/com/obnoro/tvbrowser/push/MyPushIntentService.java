/*
 * IntentService that logs each push intent on its worker thread, keeps nothing, and stops once no
 * intents are queued.
 */
package com.obnoro.tvbrowser.push;

import android.app.IntentService;
import android.content.Intent;

import com.kyokux.lib.android.util.LogUtil;

/**
 * Receives the push messages that initUPush registers it for.
 */
public class MyPushIntentService extends IntentService {
    public MyPushIntentService() {
        super("MyPushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.debug("MyPushIntentService", "message: " + intent);
    }
}
