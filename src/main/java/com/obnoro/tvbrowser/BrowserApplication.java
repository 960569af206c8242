/*
 * Sets up process-wide services when the app starts. onCreate resolves the distribution channel
 * first, because the Umeng analytics, TalkingData, Bugly and push setups all read the static
 * channel field. It then starts image loading and the shared context holders, fires a splash ad
 * request, and defers push and the QG service by 5000 ms. A lifecycle callback counts started
 * activities so that isAppForeground can answer from any component.
 */
package com.obnoro.tvbrowser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.webkit.WebView;

import com.android.a.t;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obnoro.tvbrowser.fragment.boot.QGIntentService;
import com.obnoro.tvbrowser.push.MyPushIntentService;
import com.obnoro.tvbrowser.push.helper.PushHelper;
import com.obnoro.tvbrowser.util.AppHelper;
import com.obnoro.tvbrowser.util.ContextHolder;
import com.obnoro.tvbrowser.util.FrescoConfig;
import com.obnoro.tvbrowser.util.UrlUtils;
import com.kyokux.lib.android.app.BaseApplication;
import com.kyokux.lib.android.util.HttpUtil;
import com.kyokux.lib.android.util.LogUtil;
import com.kyokux.lib.android.util.ThreadUtil;
import com.squareup.okhttp.Request;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class BrowserApplication extends BaseApplication {
  public static boolean debugEnabled = false;
  public static String TAG = "BrowserApplication";

  /**
   * Wall-clock time taken at the very start of onCreate; InitManager subtracts it from the current
   * time to log the total startup duration.
   */
  public static long startTime = 0;
  public static PushHelper pushHelper;

  /**
   * Set at the top of onCreate from getPartner and passed to every analytics, crash and push SDK,
   * so it must be assigned before any of their init methods run.
   */
  public static String channel;

  /**
   * Incremented in onActivityStarted and decremented in onActivityStopped. Android delivers both
   * callbacks on the main thread.
   */
  private static int startedActivityCount = 0;

  @Override
  public void onCreate() {
    startTime = System.currentTimeMillis();
    // This must come before initUmengStatistic, initTalkingData, initBugly and the delayed
    // initUPush, because each of them reads channel.
    channel = getPartner();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Web contents can be inspected only in a debuggable build.
      WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
    super.onCreate();
    LogUtil.debug(TAG, "onCreate: =======");
    LogUtil.setTag("TvBrowser");
    // 关闭框架中的log
    LogUtil.setDebug(false);

    t.b = false;
    initUmengStatistic();
    // Runs 5000 ms after onCreate. Push registration and the QG service start only when the app
    // name literal is "browser" or "video".
    ThreadUtil.postDelayed(new Runnable() {
      @Override public void run() {
        if ("TvPicNews".equals("browser") || "TvPicNews".equals("video")) {
          initUPush();
        }
        startQGService();
      }
    }, 5000);

    initTalkingData();
    Fresco.initialize(this, FrescoConfig.getImagePipelineConfig(this));
    ContextHolder.INSTANCE.init(this);
    AppHelper.getInstance().init(this);
    requestSplashAd();
    initBugly();
    registerActivityCallbacks();
  }

  /**
   * Sends a GET to the "splash" ad URL with a null callback, so onCreate neither waits for the
   * response nor inspects it.
   */
  private void requestSplashAd() {
    String startRequestHasTypeAdUrl = UrlUtils.getHasTypeAdUrl("splash");
    LogUtil.debug(TAG, "startRequestHasTypeAdUrl: " + startRequestHasTypeAdUrl);
    HttpUtil.enqueue(new Request.Builder().url(startRequestHasTypeAdUrl).get().build(), null);
  }

  /**
   * Only the started and stopped hooks do anything. When activity A opens B, B starts first (count
   * 2) and A stops afterwards (count 1), so the count does not dip to 0 during the switch.
   */
  public void registerActivityCallbacks() {
    registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
        startedActivityCount++;
      }

      @Override
      public void onActivityResumed(Activity activity) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {
        startedActivityCount--;
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }
    });
  }

  public void startQGService() {
    // qg
    if ("TvPicNews".equals("browser") || "TvPicNews".equals("video")) {
      startService(new Intent(this, QGIntentService.class));
      LogUtil.debug(TAG, "initUDA: TvPicNews");
    }
  }

  public void initUmengStatistic() {
    LogUtil.debug(TAG, "initUmengStatistic start");
    MobclickAgent.startWithConfigure(
        new MobclickAgent.UMAnalyticsConfig(getAppContext(), "UMENG_APPKEY_PLACEHOLDER", channel));
    MobclickAgent.setDebugMode(false);
    LogUtil.debug(TAG, "initUmengStatistic end");
  }

  /**
   * Tags crash reports with the channel, a fixed version and a fixed package name; the false
   * argument turns off the SDK's debug mode.
   */
  public void initBugly() {
    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
    strategy.setAppChannel(channel);
    strategy.setAppVersion("4.1.9.5");
    strategy.setAppPackageName("com.obnoro.tvpicnews");
    strategy.setAppReportDelay(10);
    CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_PLACEHOLDER", false,
        strategy);
    LogUtil.debug(TAG, "initBugly");
  }

  private void initTalkingData() {
    TCAgent.LOG_ON = false;
    TCAgent.init(this, "TALKINGDATA_APP_ID_PLACEHOLDER", channel);
    TCAgent.setAntiCheatingEnabled(this, false);
    LogUtil.debug(TAG, "initTalkingData:  ");
  }

  //初始化友盟push
  public void initUPush() {
    // The credentials, channel and intent service class are set before register, so messages that
    // arrive after registration go to MyPushIntentService.
    PushAgent proxyAgent = PushAgent.getInstance(this);
    proxyAgent.setAppkeyAndSecret("UMENG_APPKEY_PLACEHOLDER", "UMENG_MESSAGE_SECRET_PLACEHOLDER");
    proxyAgent.setMessageChannel(channel);
    proxyAgent.setPushIntentServiceClass(MyPushIntentService.class);
    proxyAgent.register(new IUmengRegisterCallback() {

      @Override public void onSuccess(String deviceToken) {
        // 注册成功会返回device token

        LogUtil.debug("MyToken", deviceToken);
      }

      @Override public void onFailure(String s, String s1) {

      }
    });

    proxyAgent.onAppStart();
    proxyAgent.setDebugMode(false);
    LogUtil.debug(TAG, "initUPush  ");
  }

  /**
   * Reads the "partner" manifest meta-data. A missing entry, the "NOVALUE" marker, a null value or
   * an unknown package all yield "Normal"; for example, partner="NOVALUE" gives "Normal".
   */
  private String getPartner() {
    ApplicationInfo appInfo;
    String PARTNER = "Normal";

    try {
      appInfo = getPackageManager().getApplicationInfo(getPackageName(),
          PackageManager.GET_META_DATA);
      PARTNER = appInfo.metaData.getString("partner", "Normal");
      if (PARTNER.equals("NOVALUE")) {
        PARTNER = "Normal";
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      PARTNER = "Normal";
      LogUtil.error(TAG, " NameNotFoundException, Use BuildConfig.PARTNER, PARTNER = " + PARTNER);
    }
    if (PARTNER == null) {
      PARTNER = "Normal";
    }

    LogUtil.debug(TAG, " PARTNER == " + PARTNER);
    return PARTNER;
  }

  /**
   * MultiDex.install runs here, before onCreate, so classes outside the primary dex can be loaded
   * when onCreate uses the SDKs.
   */
  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  /**
   * False until some activity has started, and false again once every started activity has
   * stopped.
   */
  public static boolean isAppForeground() {
    return startedActivityCount > 0;
  }
}
