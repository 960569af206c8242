/*
 * Drives a repeating cycle for AnalyticsService on the main thread. Each message 0 schedules the
 * next one after a computed delay, and the chain stops once the service is disabled.
 */
package com.obnoro.tvbrowser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.a.a.a.d.h;

/**
 * AnalyticsService's cycle: message 0 runs one cycle while the service is enabled and schedules
 * the next one.
 */
final class ServiceHandler extends Handler {
    private final AnalyticsService service;

    ServiceHandler(AnalyticsService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && service.enabled) {
            // The delay is the service's next interval plus a random extra, for example 60000 +
            // 2500 = 62500 ms until the next cycle.
            long delay = service.nextInterval() + service.randomDelayMillis();
            h.a("umeng_service", "cycle, next in " + delay + " ms");
            sendEmptyMessageDelayed(0, delay);
        }
    }
}
