/*
 * Runs the startup work behind the splash screen through a single enum instance. startInit starts
 * config checking, page data, content downloads chosen by app name, optional JSON preloads,
 * auto-login, the download manager and ads. Much of this goes to thread pools or asynchronous
 * HTTP, so startInit returns, and calls its callback, before that work finishes. startInit repeats
 * every step on each call, so callers check isInitialled first. PreloadTask adds a per-file
 * validity check on top of ContentsLoader's base check.
 */
package com.obnoro.tvbrowser.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.obnoro.tvbrowser.BrowserApplication;
import com.obnoro.tvbrowser.ad.AdManager;
import com.obnoro.tvbrowser.ad.obscure.ObscureManager;
import com.obnoro.tvbrowser.bean.MainContents;
import com.obnoro.tvbrowser.download.DownloadManager;
import com.obnoro.tvbrowser.fragment.ChildChecker;
import com.obnoro.tvbrowser.fragment.FragmentType;
import com.obnoro.tvbrowser.fragment.appRecommendation.AppRecommendationChecker;
import com.obnoro.tvbrowser.fragment.navigator.NavigatorManager;
import com.obnoro.tvbrowser.fragment.page.data.PageDataInitializer;
import com.obnoro.tvbrowser.fragment.shopping.ShoppingChecker;
import com.obnoro.tvbrowser.fragment.user.model.LoginResult;
import com.obnoro.tvbrowser.fragment.user.model.UserInfo;
import com.obnoro.tvbrowser.report.ReportHelper;
import com.obnoro.tvbrowser.tvpluginframework.util.ThreadPoolFactory;
import com.obnoro.tvbrowser.util.json.MainContentsRefresher;
import com.kyokux.lib.android.storage.PreferenceHelper;
import com.kyokux.lib.android.util.GsonUtil;
import com.kyokux.lib.android.util.HttpUtil;
import com.kyokux.lib.android.util.LogUtil;
import com.kyokux.lib.android.util.ThreadUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public enum InitManager {
  INSTANCE;

  private static final String TAG = "InitManager";

  /**
   * Set true at the end of startInit; the background tasks it launched may still be running at
   * that point.
   */
  private boolean mIsInitialled = false;

  public boolean isInitialled() {
    return mIsInitialled;
  }

  /**
   * Runs on the caller's thread and calls callback, which may be null, synchronously at the end.
   */
  public void startInit(final Activity activity, final InitCallback callback) {
    ReportHelper.init();
    // The config is applied only after ConfigChecker reports that the check is done.
    ConfigChecker.check(new ConfigChecker.OnCheckListener() {
      @Override public void onChecked() {
        ConfigApplier.apply();
      }
    });

    ThreadPoolFactory.getPool().execute(new Runnable() {
      @Override public void run() {
        PageDataInitializer.init();
      }
    });

    // For "TvPicNews" the switch takes the default branch and downloads the main contents JSON to
    // MainContents.CACHE_FILE_PATH without waiting.
    switch ("TvPicNews") {
      case "shopping":
        new com.kyokux.lib.android.util.http.FileDownloader.Builder().setSavePath(MainContents.CACHE_FILE_PATH)
            .setUrl(UrlUtils.getShoppingUrl())
            .build()
            .start();
        break;
      case "browser":
        NavigatorManager.NavigatorHelper.init();
        NavigatorManager.preload();
        break;
      default:
        new com.kyokux.lib.android.util.http.FileDownloader.Builder().setSavePath(MainContents.CACHE_FILE_PATH)
            .setUrl(UrlUtils.getMainContentsUrl())
            .build()
            .start();
        break;
    }

    FragmentType mainPage = GeneralUtils.getMainPageFragment();
    LogUtil.debug("InitManager", "preload " + mainPage.name() + " json");

    // The browser app preloads shopping, child and myApps JSON one after another inside a single
    // pool task; the shopping app preloads only shopping.json.
    if ("TvPicNews".equals("browser")) {
      ThreadPoolFactory.getPool().execute(new Runnable() {
        @Override public void run() {
          List<Pair<String, String>> list = new ArrayList<>();
          Pair<String, String> shopping = new Pair<>(UrlUtils.getShoppingUrl(), "shopping.json");
          Pair<String, String> child = new Pair<>(UrlUtils.getChildUrl(), "child.json");
          Pair<String, String> myApps = new Pair<>(UrlUtils.getMyAppsUrl(), "myApps.json");
          list.add(shopping);
          list.add(child);
          list.add(myApps);

          for (Pair<String, String> p : list) {
            LogUtil.debug("InitManager", "preload " + p.second);
            new PreloadTask(p.first, p.second).load();
          }
        }
      });
    } else if ("TvPicNews".equals("shopping")) {
      ThreadPoolFactory.getPool().execute(new Runnable() {
        @Override public void run() {
          Pair<String, String> shopping = new Pair<>(UrlUtils.getShoppingUrl(), "shopping.json");
          LogUtil.debug("InitManager", "preload " + shopping.second);
          new PreloadTask(shopping.first, shopping.second).load();
        }
      });
    }
    refreshMainContentJson();
    ContextHolder.INSTANCE.init(activity);
    initDownload();
    autoLoginUser();
    initSerVerDate();
    obscure();
    AdManager.getInstance().init();
    // The flag is set while downloads, preloads and login may still be pending.
    mIsInitialled = true;

    if (callback != null) {
      callback.onInitFinished();
    }

    LogUtil.debug(TAG, "init Duration == " + (System.currentTimeMillis() - BrowserApplication.startTime));
  }

  private void initSerVerDate() {
    SerVerDateUtil.init();
  }

  /**
   * 自动登录
   */
  private void autoLoginUser() {
    // On a worker thread, reads the saved login JSON; an empty value means there is no saved user
    // and nothing happens. A saved entry without a token is logged out; otherwise the token and
    // guid are posted to the auto-login URL.
    ThreadUtil.execute(new Runnable() {
      @Override public void run() {
        String sp = PreferenceHelper.get("com.obnoro.browser.core.user").getString("key_user_login_info");
        if (!TextUtils.isEmpty(sp)) {
          final UserInfo loginInfo =
              GsonUtil.getGson().fromJson(sp, LoginResult.class).getData();
          if (loginInfo.getToken() == null) {
            UserManager.logout();
          } else {
            String url = UrlUtils.getAutoLoginUrl();
            RequestBody requestBody = new FormEncodingBuilder().add("token", loginInfo.getToken())
                .add("guid", ReportHelper.getGuid())
                .build();
            Callback callback = new Callback() {
              // A network failure logs the user out and reports the error message, or an empty
              // string when e is null.
              @Override public void onFailure(Request request, IOException e) {
                UserManager.logout();
                ReportHelper.reportLogin(loginInfo.getUserId(), false, e == null ? "" : e.getMessage());
              }

              // Code "A00" counts as success, and the fresh user data is saved with the old token
              // copied in, because the next start reads the token from this same preference key.
              // Any other code, or an exception while reading or parsing, logs out and reports
              // failure. An empty body changes nothing.
              @Override public void onResponse(final Response response) {
                try {
                  final String json = response.body().string();
                  if (!TextUtils.isEmpty(json)) {
                    LoginResult result =
                        GsonUtil.getGson().fromJson(json, LoginResult.class);
                    if ("A00".equals(result.getCode())) {
                      result.getData().setToken(loginInfo.getToken());
                      final String resultJson =
                          GsonUtil.getGson().toJson(result, LoginResult.class);
                      PreferenceHelper.get("com.obnoro.browser.core.user").putString("key_user_login_info", resultJson);
                      ReportHelper.reportLogin(loginInfo.getUserId(), true, null);
                    } else {
                      UserManager.logout();
                      ReportHelper.reportLogin(loginInfo.getUserId(), false, result.getCode());
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  UserManager.logout();
                  ReportHelper.reportLogin(loginInfo.getUserId(), false, e.getMessage());
                }
              }
            };
            Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
            HttpUtil.enqueue(request, callback);
          }
        }
      }
    });
  }

  /**
   * DownloadManager.init runs on the shared pool, so startInit does not wait for it.
   */
  private void initDownload() {
    ThreadPoolFactory.getPool().execute(new Runnable() {
      @Override public void run() {
        DownloadManager.INSTANCE.init();
      }
    });
  }

  private void obscure() {
    ObscureManager.getInstance().init();
  }

  /**
   * 刷新json文件
   */
  private void refreshMainContentJson() {
    // Only the shopping app refreshes from the shopping URL; "TvPicNews" takes the empty default
    // branch.
    switch ("TvPicNews") {
      case "shopping":
        MainContentsRefresher.refresh(UrlUtils.getShoppingUrl());
        break;
      default:
        break;
    }
  }

  /**
   * Downloads a URL into a named file through ContentsLoader and adds a per-file rule on top of
   * its base check.
   */
  private static class PreloadTask extends ContentsLoader {

    public PreloadTask(String url, String saveFileName) {
      super(url, saveFileName);
    }

    @Override protected boolean checkContents(MainContents contents) {
      // Contents that fail the base check are rejected; otherwise the per-file checker decides.
      if (!super.checkContents(contents)) {
        LogUtil.error("InitManager", "mainContents does't pass the base check");
        return false;
      } else {
        return checkContentsForFile(contents, fileName);
      }
    }

    /**
     * A null or empty file name passes, a known name defers to its checker, and any other name
     * fails. For example, "child.json" uses ChildChecker and "other.json" returns false.
     */
    private static boolean checkContentsForFile(MainContents mainContents, String fileName) {
      boolean valid = true;
      if (!TextUtils.isEmpty(fileName)) {
        switch (fileName) {
          case "shopping.json":
            valid = ShoppingChecker.isValid(mainContents);
            break;
          case "child.json":
            valid = ChildChecker.isValid(mainContents);
            break;
          case "myApps.json":
            valid = AppRecommendationChecker.isValid(mainContents);
            break;
          default:
            valid = false;
            break;
        }
      }
      return valid;
    }
  }

  /**
   * Invoked once per startInit call, synchronously, after all of its steps have been started.
   */
  public interface InitCallback {
    void onInitFinished();
  }
}
