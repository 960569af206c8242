// Stand-in for Umeng push's PushAgent (the served push package lacks setAppkeyAndSecret,
// setMessageChannel and setDebugMode). A push service is not rebuilt: registration always fails
// with "no push service".
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setAppkeyAndSecret(String appKey, String secret) {
    }

    public void setMessageChannel(String channel) {
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
    }

    public void register(IUmengRegisterCallback callback) {
        // Fails at once, on the calling thread; the real Umeng agent registers with its servers
        // and can return a device token.
        callback.onFailure("-1", "no push service");
    }

    public void onAppStart() {
    }

    public void setDebugMode(boolean debug) {
    }
}
