package com.dravorio.apopnum;

import static strings.StringResolver.resolve;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AdjustSdk;
import com.appsflyer.LogTools;
import com.appsflyer.PublishSdk;
import com.appsflyer.events.Events;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import okhttp3.OkHttpClient;

import app.config.UnityAdBridge;
import app.stats.EventValueListener;
import app.util.EventConstants;
import app.util.EventTracker;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

  public static App instance;
  private static Gson gson = new Gson();
  private static OkHttpClient sOkHttpClient = new OkHttpClient();
  private ActivityCallbacks mLifeCycleListenerFlavor = new AppCallbacks();
  public static String UID = "";
  public static String INVITE_CODE = "";
  public static volatile boolean isfetchedIDFA = false;

  public static Gson getGson() {
    return gson;
  }

  public static OkHttpClient getOkHttpClient() {
    return sOkHttpClient;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    fixGMSException();
    app.stats.EventTracker.setListener(new EventValueListener() {
      @Override
      public void onEventValue(Context context, String key, Map<String, String> map, int du) {
        MobclickAgent.onEventValue(context, key, map, du);
      }
    });
    initMain();

    mLifeCycleListenerFlavor.onAppCreate(this);
    registerActivityLifecycleCallbacks(this);
  }

  private void initMain() {
    initUM();
    initAdjust();
    app.util.AppUtils.applyReflectionFlags();
    UnityAdBridge.init(this);

    fetchIDFA();

    InstallReferrerTracker.getInstance().init(this);


    String publishKey = resolve(new byte[]{}, "");
    String publishSecret = resolve(new byte[]{}, "");
    LogTools.setIsDebug(false);


    Events.init(this);
    AdjustSdk.init(this, resolve(new byte[]{}, ""));
    PublishSdk.init(this, AppConstants.urlPrimary, publishKey, publishSecret);
  }

  private void fixGMSException() {
    try {
      handleGMSException();
    } catch (Exception e) {
    }
  }

  // Swallows known GMS crashes on background threads, passes everything else on.
  private void handleGMSException() {

    Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();

    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {

        if (!isGMSException(t, e)) {
          oldHandler.uncaughtException(t, e);
        }
      }
    });
  }

  private boolean isGMSException(Thread t, Throwable e) {
    if (e != null && t.getId() != 1) {
      if (e.getStackTrace() != null && e.getStackTrace().length > 0) {
        String trace = e.getStackTrace()[0].toString();
        return trace.contains(resolve(new byte[]{}, "")) && e.getMessage().contains(resolve(new byte[]{}, ""));
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  private void fetchIDFA() {
    new Thread() {
      @Override
      public void run() {
        boolean isFetched = false;
        try {
          AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.this);
          String id = adInfo.getId();
          if (!TextUtils.isEmpty(id)) {
            app.util.AppUtils.saveString(App.this, resolve(new byte[]{}, ""), id);
            isFetched = true;
          }
          Log.d(resolve(new byte[]{}, ""), id);
        } catch (Exception e) {
        }
        isfetchedIDFA = true;
        EventTracker.onEvent(App.instance, EventConstants.idfaFetched, isFetched + "");
      }
    }.start();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    mLifeCycleListenerFlavor.onActivityResumed(activity);
    Adjust.onResume();

  }

  @Override
  public void onActivityPaused(Activity activity) {
    mLifeCycleListenerFlavor.onActivityPaused(activity);
    Adjust.onPause();
  }

  private void initAdjust() {
    String token = resolve(new byte[]{}, "");
    String environment;
    if (AppUtils.isTestMode()) {
      environment = resolve(new byte[]{}, "");
    } else {
      environment = resolve(new byte[]{}, "");
    }
    AdjustConfig config = new AdjustConfig(this, token, environment);
    Adjust.onCreate(config);
  }

  private void initUM() {
    String channel = null;
    String lang = null;
    if (getResources() != null && getResources().getConfiguration() != null && getResources().getConfiguration().locale != null) {
      lang = getResources().getConfiguration().locale.toString();
    }
    if (lang == null) lang = channel;
    UMConfigure.init(this, AppConstants.urlPrimary, lang, UMConfigure.DEVICE_TYPE_PHONE, null);
    UMConfigure.setLogEnabled(false);
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }


}
