/*
 * Covers the boot path and AnalyticsService's schedule. A BOOT_COMPLETED broadcast must lead to
 * the service being started, and onStartCommand must return START_STICKY and leave the next cycle
 * scheduled on the main looper. nextInterval and randomDelayMillis are sampled to check their
 * ranges and how the cycle count runs down.
 */
package com.obnoro.tvbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    /**
     * 3,600,000 ms, which fits in an int before widening.
     */
    private static final long HOUR = 60 * 60 * 1000;

    @Test
    public void bootStartsServiceWhichSchedulesNextCycle() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Past the application's own delayed start work, so the cycle is the next task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Takes the oldest start request not yet consumed; if the broadcast started nothing, this
        // is null and the next line throws.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AnalyticsService.class.getName(), started.getComponent().getClassName());

        AnalyticsService service = Robolectric.buildService(AnalyticsService.class, started).create().get();
        // Flags 0 and startId 1; START_STICKY asks the system to restart the service if it is
        // killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
        // Runs what onStartCommand posted, so the next task left on the looper is the following
        // cycle.
        shadowOf(Looper.getMainLooper()).idle();
        // Scheduled uptime minus current uptime gives the wait in milliseconds.
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        // The window is one interval plus one delay: at least 24 h / 3 + 20 min = 8 h 20 min, at
        // most 24 h / 1 + 40 min = 24 h 40 min.
        assertTrue(next >= 8 * HOUR + 20 * 60 * 1000 && next <= 24 * HOUR + 40 * 60 * 1000);
    }

    @Test
    public void intervalsSplitTheDayByARoundOf1To3AndDelaysStayIn20To40Minutes() {
        AnalyticsService service = new AnalyticsService();
        // Twenty rounds sample the random choices; with no fixed seed, only ranges and relations
        // are checked.
        for (int round = 0; round < 20; round++) {
            // The first call of a round picks a count from 1 to 3 and returns the day divided by
            // it; count 2 gives 12 h, or 43,200,000 ms.
            long interval = service.nextInterval();
            int count = ReflectionHelpers.getField(service, "cycleCount");
            assertTrue(count >= 1 && count <= 3);
            assertEquals(24 * HOUR / count, interval);
            // The same interval is returned for count more calls, after which cycleCount reads 0,
            // so a round takes count + 1 calls.
            for (int i = 0; i < count; i++) {
                assertEquals(interval, service.nextInterval());
            }
            assertEquals(0, (int) ReflectionHelpers.getField(service, "cycleCount"));
            long delay = service.randomDelayMillis();
            assertTrue(delay >= 20 * 60 * 1000 && delay <= 40 * 60 * 1000);
        }
    }
}
