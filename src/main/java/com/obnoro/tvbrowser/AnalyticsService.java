/*
 * Runs as a started service that posts message 0 to its handler on each start command, and offers
 * timing helpers: an interval splitting 24 hours into one to three parts per round, and a random
 * 20 to 40 minute delay.
 */
package com.obnoro.tvbrowser;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.a.a.a.d.h;

import java.util.Random;

public class AnalyticsService extends Service {
    boolean enabled = true;
    /**
     * Calls left in the current round; at 0 the next nextInterval call draws a new round.
     */
    private int cycleCount = 0;
    private long intervalMillis = 0;
    private Handler handler = new ServiceHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        h.a("umeng_service", "bind service");
        return null;
    }

    @Override
    public void onCreate() {
        h.a("umeng_service", "create service");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        h.a("umeng_service", "start service");
        handler.sendEmptyMessage(0);
        return START_STICKY;    // 定义了START_STICKY后，如果service被接下来的START命令重启，这些命令可能交付null
    }


    @Override
    public void onDestroy() {
        h.a("umeng_service", "destroy service");

        super.onDestroy();
    }

    /**
     * 返回下一次的间隔（毫秒），一轮随机1到3次，平分24小时
     */
    final long nextInterval() {
        // A draw of 2 gives 24 / 2 = 12 hours, 43,200,000 ms, returned again by the next two calls
        // while counting down.
        if (cycleCount == 0) {
            // 随机发送次数
            cycleCount = new Random().nextInt(3) + 1;
            // 每次的间隔
            intervalMillis = 24 / cycleCount * 60 * 60 * (long) 1000;
        } else {
            cycleCount--;
        }

        return intervalMillis;
    }

    /**
     * 返回20分钟到40分钟之间的随机延迟（毫秒）
     */
    final long randomDelayMillis() {
        // nextInt(21) yields 0 to 20, so results span 1,200,000 to 2,400,000 ms inclusive.
        return (20 + new Random().nextInt(21)) * 60 * 1000;
    }

}
