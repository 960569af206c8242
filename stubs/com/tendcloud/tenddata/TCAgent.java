// Stand-in for TalkingData's TCAgent (no registry serves it): an analytics service is not
// rebuilt; this keeps the app id and channel it is started with and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static boolean LOG_ON = true;

    public static void init(Context context, String appId, String channel) {
        if (LOG_ON) {
            Log.d("TCAgent", "init " + appId + " channel " + channel);
        }
    }

    public static void setAntiCheatingEnabled(Context context, boolean enabled) {
    }
}
