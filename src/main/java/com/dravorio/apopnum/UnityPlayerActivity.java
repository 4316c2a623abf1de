/*
 * Hosts the Unity player as the activity's whole content view and forwards lifecycle, input and
 * memory events to it, also telling the Unity side each lifecycle stage by message. The public
 * apopnum_ methods are entry points called from Unity: view, ad, billing and store work hops to
 * the UI thread through runOnUiThread, while simple queries answer on the caller's thread. Results
 * go back to Unity through UnityPlayer.UnitySendMessage, either directly or through the static
 * UnitySendMessage helper, which drops messages until directorInitSuccess is true. The ad
 * controllers, the offerwall and the banner flag are shared fields that the UI-thread blocks
 * replace and read. Purchase results arrive through the BillingListener callbacks because onCreate
 * hands this activity to BillingApi.init.
 */
package com.dravorio.apopnum;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import lifecycle.AdLifecycle;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import strings.StringResolver;
import app.billing.BillingListener;
import app.billing.BillingApi;
import app.billing.PackageCheck;
import ads.BottomBannerAd;
import ads.RewardAdController;
import offerwall.OfferwallManager;
import app.config.UnityAdBridge;
import app.config.ConfigLoader;
import app.config.BannerInitializer;
import app.config.InterstitialInitializer;
import core.AppGlobals;
import callback.MessageCallback;
import model.BillingProductRequest;
import app.crypto.CryptoHelper;
import splash.SplashHelper;
import interstitial.InterstitialAdHelper;
import views.ViewRegistry;
import app.util.EventTracker;
import app.util.IntentUtils;
import app.util.VibrationHelper;

/**
 * Implements BillingListener so BillingApi, initialised with this instance in onCreate and
 * released in onDestroy, can report purchases back here for forwarding to Unity.
 */
public class UnityPlayerActivity extends Activity implements BillingListener{

    /**
     * Built lazily on the first apopnum_sendUID; until then every offerwall open method is a
     * no-op.
     */
    private OfferwallManager mOfferWall;
    /**
     * Created in initNetWork; onDestroy unregisters it only when non-null.
     */
    public ApopnumNetworkChangedReceiver apopnumNetworkChangedReceiver;
    /**
     * Replaced by each apopnum_showBannerAdView; hiding destroys it but keeps the reference, and
     * resetAdConfig nulls it.
     */
    private BottomBannerAd bannerAdModule;
    /**
     * Static, so it is shared by every instance and outlives the activity; it gates the static
     * UnitySendMessage helper and is set both in onCreate and by apopnum_directorInitSuccess.
     */
    public static boolean directorInitSuccess = false;
    protected UnityPlayer mUnityPlayer;
    private String TAG = StringResolver.decode(new byte[]{}, "");
    /**
     * Remembers that a banner was requested so resetAdConfig can rebuild it after tearing the old
     * one down.
     */
    private boolean isShowingBanner = false;
    /**
     * Created in initAd and rebuilt by resetAdConfig; the show and preload methods dereference it
     * directly.
     */
    private RewardAdController videoAdModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Launch tracking runs first, before the splash and any SDK setup.
        calculateLauncherPage();
        SplashHelper.show(this, StringResolver.decode(new byte[]{}, ""));
        // Runs before initNetWork, which installs the message callback on AppGlobals.
        AppGlobals.init(this);
        initLogin();
        initAccountCheck();
        receiverPushMessage(getIntent());
        initNetWork();
        initFireBase();
        // 创建容器
        mUnityPlayer = new UnityPlayer(this);
        // The Unity player fills the window, which is why every key, touch and motion override
        // below simply injects into it.
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Restores the user id from stored preferences, falling back to an empty string when
        // nothing is saved; apopnum_sendUID later overwrites App.UID and stores a new value.
        App.UID = app.util.AppUtils.getString(this, StringResolver.decode(new byte[]{}, ""), "");
        initAd();
        // The overlay covers the Unity view until either the ten-second timer below or
        // apopnum_hideSplashPage hides it, so hide may run twice.
        LoadingOverlay.getInstance().show(this, mUnityPlayer);
        // hide the splash again after ten seconds
        mUnityPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingOverlay.getInstance().hide();
            }
        }, 10000);
        //os & arch统计上报
        statisticsOsArch();
        initFBEvent();

        // From here on the static UnitySendMessage helper forwards messages instead of dropping
        // them.
        directorInitSuccess = true;
        // Resets a stored counter to zero on every creation of the activity.
        app.util.AppUtils.saveInt(App.instance, StringResolver.decode(new byte[]{}, ""), 0);

        // Billing starts last and registers this activity as its listener.
        BillingApi.init(this, this);
    }

    /**
     * Sets up banner and interstitial helpers, then tells UnityAdBridge the activity is ready
     * before reading its unityTarget for the reward controller.
     */
    private void initAd() {
        BannerInitializer.initBanner(this);
        InterstitialInitializer.init(this);
        UnityAdBridge.onActivityReady(this);
        // The controller is built but not loaded here; loading happens on apopnum_preLoadVideoAd
        // or resetAdConfig.
        videoAdModule = new RewardAdController(this, UnityAdBridge.unityTarget);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see the newest intent when the existing instance
        // is relaunched.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    /**
     * Picks one of three labels, a default, a 64-bit one when the device lists any 64-bit ABI, or
     * a fallback when the check throws, then appends the device model and reports it as one event.
     */
    private void statisticsOsArch() {
        String osArch = StringResolver.decode(new byte[]{}, "");
        try {
            // SUPPORTED_64_BIT_ABIS exists only from API 21, so the version check guards the field
            // access; a device with an empty array keeps the default label.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                osArch = StringResolver.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            osArch = StringResolver.decode(new byte[]{}, "");
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            // The model is appended with no separator beyond whatever the label already ends with.
            osArch += "" + Build.MODEL;
        }
        EventTracker.onEvent(this, StringResolver.decode(new byte[]{}, ""), osArch);
    }

    private void receiverPushMessage(Intent intent) {
        // Only logs the extra; a missing extra yields null and nothing happens.
        String msg = intent.getStringExtra(StringResolver.decode(new byte[]{}, ""));
        if (msg != null) {
            Log.d(TAG, StringResolver.decode(new byte[]{}, "") + msg);
        }
    }

    private void initNetWork() {
        apopnumNetworkChangedReceiver = new ApopnumNetworkChangedReceiver(this);
        // Messages from AppGlobals go to Unity unchanged, on whatever thread AppGlobals invokes
        // the callback.
        AppGlobals.setMessageCallback(new MessageCallback() {
            @Override
            public void onMessage(String msg) {
                UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""), msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unity is told about destruction before quit, while the player can still receive
        // messages.
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.quit();
        super.onDestroy();
        // The null check covers an activity destroyed before initNetWork created the receiver.
        if (apopnumNetworkChangedReceiver != null) {
            unregisterReceiver(apopnumNetworkChangedReceiver);
        }
        BillingApi.release(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unity gets the pause message before the player is paused; onResume does the reverse,
        // resuming before sending.
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.pause();
        AdLifecycle.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdLifecycle.onResume(this);
        mUnityPlayer.resume();
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        MobclickAgent.onResume(this);
        calculateOnResume();
        // The message is sent only when the flag is true, so its argument is always the string
        // "true"; recycle then clears the state so one share is reported once.
        if (MessageHelper.isShareReady()) {
            UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""), String.valueOf(MessageHelper.isShareReady()));
            MessageHelper.recycle();
        }
        // Billing resume runs after the Unity and analytics resume steps.
        BillingApi.onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.stop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is passed to Unity; milder trim levels reach only the
        // framework.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events skip normal dispatch and go straight to Unity; other keys travel
        // through super and reach onKeyDown and onKeyUp below, which inject them anyway.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning Unity's result means a key Unity handles is consumed and not processed further
        // by the activity.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public void calculateLauncherPage() {
        // The stored flag defaults to true when unset, so a fresh install takes the first branch
        // once, stores false, and every later launch sends the other event.
        boolean isFirstLaunch = app.util.AppUtils.getBoolean(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""), true);
        if (isFirstLaunch) {
            EventTracker.onEvent(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""));
            app.util.AppUtils.saveBoolean(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""), false);
        } else {
            EventTracker.onEvent(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""));
        }
    }

    public void calculateOnResume() {
        // Has no else branch: it reports only while the stored flag is still true and then stores
        // false, so each install reports through this path at most once.
        boolean isFirstLaunch = app.util.AppUtils.getBoolean(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""), true);
        if (isFirstLaunch) {
            EventTracker.onEvent(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""));
            app.util.AppUtils.saveBoolean(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""), false);
        }
    }

    public void unityOnLifecycle(String state) {
        // Sends to one fixed object and method with the stage name as argument; unlike the static
        // helper it is not gated by directorInitSuccess.
        UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""), state);
    }

    private void initFBEvent() {

    }

    private void initAccountCheck() {

        Log.v(TAG, StringResolver.decode(new byte[]{}, ""));
    }


    private void initFireBase() {

    }

    private void initLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Rebuilds the reward controller and loads it immediately, then tears down the banner and
     * clears registered views before optionally showing a fresh banner.
     */
    public void resetAdConfig() {
        if (videoAdModule != null) {
            videoAdModule.recycle();
            videoAdModule = null;
        }
        videoAdModule = new RewardAdController(this, UnityAdBridge.unityTarget);
        videoAdModule.loadAd(UnityAdBridge.unityTarget);
        if (bannerAdModule != null) {
            bannerAdModule.onDestroy();
            bannerAdModule = null;
        }
        // Clearing views happens before the re-show, so the new banner is not removed with the old
        // one.
        ViewRegistry.getInstance().removeAll();
        if (isShowingBanner) {
            // The show method builds a new BottomBannerAd, since bannerAdModule was just nulled.
            apopnum_showBannerAdView();
        }
    }

    /******************************************Unity Interactive Methods*********************************************/

    public boolean apopnum_isNetworkAvailable() {
        // Answered on the caller's thread; no UI work is involved.
        return IntentUtils.isNetworkAvailable(this);
    }

    public int apopnum_ver_code() {
        return AppUtils.getVersionCode();
    }

    public String apopnum_pg() {
        // Returns a base string, extended by a suffix only when PackageCheck.isAllowedApp accepts
        // this app.
        String apppg = StringResolver.decode(new byte[]{}, "");
        if (PackageCheck.isAllowedApp(this)) {
            apppg += StringResolver.decode(new byte[]{}, "");
        }
        return apppg;
    }

    public boolean apopnum_debug() {
        return AppUtils.isTestMode();
    }

    public String apopnum_lang() {
        return com.dravorio.apopnum.AppUtils.getLocale();
    }

    public String apopnum_ver() {
        Log.e(TAG, AppUtils.getVersionName());
        return AppUtils.getVersionName();
    }

    public String apopnum_dev_fac() {
        return AppUtils.getManufacturer();
    }

    public String apopnum_channel() {
        return AppUtils.getChannel();
    }

    public int apopnum_sdk_int() {
        return com.dravorio.apopnum.AppUtils.getSdkVersion();
    }

    public String apopnum_dev_model() {
        return AppUtils.getModel();
    }

    public String apopnum_network() {
        return AppUtils.getNetworkName();
    }

    public boolean apopnum_isRoot() {
        return AppUtils.isRoot();
    }

    public String apopnum_os_ver() {
        return com.dravorio.apopnum.AppUtils.getOsVersion();
    }

    public boolean apopnum_isProxy() {
        return AppUtils.isProxy();
    }

    public boolean apopnum_isVPN() {
        return AppUtils.isVpn();
    }

    public String apopnum_umid() {
        return AppUtils.getUmid();
    }

    public String apopnum_aid() {
        // Both identifiers are fetched up front; precedence is the stored value first, then the
        // Adjust id, then the Android id, so an empty stored value with a non-empty Adjust id
        // returns the Adjust id.
        String idfa = apopnum_idfa();
        String adjustId = Adjust.getAdid();
        if (!TextUtils.isEmpty(idfa)) {
            return idfa;
        }
        if (!TextUtils.isEmpty(adjustId)) {
            return adjustId;
        }
        return AppUtils.getAndroidId();
    }

    public String apopnum_hash() {
        // The signature digest is returned only when isDisabled is true; otherwise Unity gets an
        // empty string.
        if (com.dravorio.apopnum.AppUtils.isDisabled()) {
            return AppUtils.getSignatureDigest();
        }
        return "";
    }

    public String apopnum_getCountry() {
        return Locale.getDefault().getCountry();
    }

    public void apopnum_directorInitSuccess() {
        directorInitSuccess = true;
    }

    public String apopnum_getFirebaseToken() {
        String fireToken = StringResolver.decode(new byte[]{}, "");
        // The stored token is read only when isDisabled is true; otherwise the resolved default is
        // returned.
        if (com.dravorio.apopnum.AppUtils.isDisabled()) {
            fireToken = app.util.AppUtils.getString(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""), "");
        }
        return fireToken;
    }

    public boolean apopnum_firebaseIsLogin() {
        // Always reports signed in.
        return true;
    }

    public void apopnum_firebaseSignOut() {

    }

    public String apopnum_getAdWords() {
        return app.util.AppUtils.getString(this, StringResolver.decode(new byte[]{}, ""), "");
    }

    public void apopnum_clearAdWords() {
        app.util.AppUtils.saveString(this, StringResolver.decode(new byte[]{}, ""), "");
    }

    public void apopnum_feedback(String thirdChannelUid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread and includes the invite code that apopnum_onProfileSignIn
                // last stored.
                com.dravorio.apopnum.AppUtils.sendFeedbackEmail(UnityPlayerActivity.this, FeedbackConfig.feedbackEmail, R.string.feedback_subject, UnityPlayerActivity.this.getString(R.string.feedback_text), App.INVITE_CODE, "");
            }
        });
    }


    public void apopnum_copy(String text, String tip) {
        AppUtils.copyToClipboard(text, tip);
    }

    public void apopnum_share(String content) {
        com.dravorio.apopnum.AppUtils.share(content);
    }


    public void apopnum_toast(final String text) {
        AppUtils.showToast(text);
    }

    public void apopnum_onProfileSignIn(String inviteCode) {
        // The raw code is kept in App.INVITE_CODE, but analytics receives only its hashCode as a
        // decimal string, so "abc" is sent as "96354"; a null code throws here.
        App.INVITE_CODE = inviteCode;
        MobclickAgent.onProfileSignIn(String.valueOf(inviteCode.hashCode()));
    }

    public void apopnum_onEvent(String event) {
        EventTracker.onEvent(this, event);
    }

    public void apopnum_onEventParam(String key, String value) {
        EventTracker.onEvent(this, key, value);
    }

    public void apopnum_onEvent(String key, Map<String, String> map) {
        EventTracker.onEvent(this, key, map);
    }

    public void apopnum_onEventValue(String event, int value) {
        // Passing null sends the value event with no parameter map.
        EventTracker.onEventValue(this, event, null, value);
    }

    public void apopnum_onFBEvent(String action) {

    }

    public void apopnum_onFBEvent(String event, String value) {

    }

    public void apopnum_onFBEvent(String event, double value, String unit) {

    }

    public void apopnum_onFBEvent(String event, double value) {

    }

    public void apopnum_openAppInGooglePlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens this app's own package; apopnum_rateStar performs the identical call.
                com.dravorio.apopnum.AppUtils.openStoreOrUrl(getPackageName());
            }
        });
    }

    public void apopnum_updateApp(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.dravorio.apopnum.AppUtils.openPackageOrUrl(url);
            }
        });
    }

    public void apopnum_rateStar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.dravorio.apopnum.AppUtils.openStoreOrUrl(getPackageName());
            }
        });
    }


    public void apopnum_setAdConfig(String adSettings) {
        // Only logs the settings; nothing is applied.
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + adSettings);
    }

    public void apopnum_setAdLimitConfig(final String adWordsConfig) {
        // Logs on the caller's thread, then parses and applies the config on the UI thread.
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + adWordsConfig);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ConfigLoader.loadConfigJson(adWordsConfig);
            }
        });
    }

    public void apopnum_setIntstitlAdInterval(final int interval) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + interval);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The interval is applied on the UI thread, after logging on the caller's thread.
                InterstitialAdHelper.setInterval(interval);
            }
        });

    }

    public void apopnum_preLoadInterstitialAd(String placement) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Preloads under a fixed resolved placement key.
                InterstitialAdHelper.preload(StringResolver.decode(new byte[]{}, ""));
            }
        });
    }

    public boolean apopnum_isPreLoadIntersititialAd(String placement) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + placement);
        // Checked synchronously on the caller's thread against the same fixed key used for
        // preloading.
        return InterstitialAdHelper.isLoaded(StringResolver.decode(new byte[]{}, ""));
    }

    public void apopnum_showInterstitialAd(final String placementName) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + placementName);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked again on the UI thread right before showing; when not
                // loaded nothing happens and Unity gets no reply.
                if (InterstitialAdHelper.isLoaded(StringResolver.decode(new byte[]{}, ""))) {
                    InterstitialAdHelper.show(StringResolver.decode(new byte[]{}, ""));
                }
            }
        });
    }

    public void apopnum_preLoadVideoAd(String placement) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoAdModule.loadAd(StringResolver.decode(new byte[]{}, ""));
            }
        });
    }

    public boolean apopnum_isPreLoadVideoAdSuccess(String placement) {
        // Null-safe: returns false while no controller exists.
        return videoAdModule != null && videoAdModule.isAdReady(StringResolver.decode(new byte[]{}, ""));
    }

    public void apopnum_showVideoAd(final String placement) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + placement);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad is ready, Unity receives a message carrying the requested placement
                // so the game can react instead of waiting.
                if (videoAdModule.isAdReady(StringResolver.decode(new byte[]{}, ""))) {
                    videoAdModule.showAd(StringResolver.decode(new byte[]{}, ""));
                } else {
                    UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""), placement);
                }
            }
        });
    }


    public void apopnum_sendUID(final String uid) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + uid);
        // All updates run together on the UI thread so App.UID, the billing user id and the stored
        // value change at once.
        runOnUiThread(() -> {
            App.UID = uid;
            BillingApi.setUserId(uid);
            app.util.AppUtils.saveString(this, StringResolver.decode(new byte[]{}, ""), uid);
            // The offerwall is created only for the first id; later ids update App.UID and billing
            // but reuse the existing offerwall.
            if (mOfferWall == null) {
                mOfferWall = new OfferwallManager(this);
                mOfferWall.initAll();
            }
        });
    }

    public void apopnum_openFyber() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Before apopnum_sendUID has run this does nothing; apopnum_openIronsource shows
                // the same offerwall.
                if (mOfferWall != null) {
                    Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
                    mOfferWall.showOfferwall();
                }
            }
        });
    }

    public void apopnum_openIronsource() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mOfferWall != null) {
                    Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
                    mOfferWall.showOfferwall();
                }
            }
        });
    }

    public void apopnum_openTayjor() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Same guard as the other offerwall methods, but opens the Tapjoy wall instead.
                if (mOfferWall != null) {
                    Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
                    mOfferWall.showTapjoy();
                }
            }
        });
    }

    public void apopnum_showBannerAdView() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Any existing banner is destroyed first, so repeated show calls keep at most one
                // live banner.
                if (bannerAdModule != null) {
                    bannerAdModule.onDestroy();
                }
                // The banner is attached relative to the Unity player view.
                bannerAdModule = new BottomBannerAd(UnityPlayerActivity.this, mUnityPlayer);
                bannerAdModule.onResume();
                isShowingBanner = true;
            }
        });
    }

    public void apopnum_hideBannerAdView() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The flag is cleared only when a banner object exists; the reference itself stays
                // until the next show or resetAdConfig.
                if (bannerAdModule != null) {
                    bannerAdModule.onDestroy();
                    isShowingBanner = false;
                }
            }
        });
    }


    public void apopnum_hideSplashPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides both the splash and the loading overlay, which the ten-second timer in
                // onCreate would otherwise hide.
                SplashHelper.hide(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""));
                LoadingOverlay.getInstance().hide();
            }
        });
    }

    public void apopnum_clickSubscribeBtn(final String productId) {

        runOnUiThread(() -> {

        });
    }

    public void apopnum_clickInAppBtn(final String productId) {
        runOnUiThread(() -> {

        });
    }


    public void apopnum_queryPurchaseHistory() {
        // Same call as apopnum_queryBillingPurchaseHistory.
        runOnUiThread(() -> BillingApi.queryPurchases());
    }

    public void apopnum_openAppInGooglePlayByPg(final String pg) {

        runOnUiThread(() -> {
            // The argument is treated as the package to open in the store, unlike
            // apopnum_openAppInGooglePlay, which uses this app's package.
            com.dravorio.apopnum.AppUtils.openStoreOrUrl(pg);


        });
    }

    public void apopnum_openWebPage(final String url) {
        runOnUiThread(() -> {
            com.dravorio.apopnum.AppUtils.openUrl(url);
        });
    }

    public boolean apopnum_checkAppInstalled(String pkgname) {
        // Answered on the caller's thread.
        return com.dravorio.apopnum.AppUtils.isInstalled(pkgname);
    }

    public void apopnum_openApp(String packageName) {
        runOnUiThread(() -> com.dravorio.apopnum.AppUtils.openApp(packageName));
    }


    public void apopnum_vibrate(final long duration, final int intensity) {
        // Each call starts a new background thread rather than using the UI thread; cancelling
        // below goes through the UI thread instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VibrationHelper.vibrate(UnityPlayerActivity.this, duration, intensity);
            }
        }).start();
    }

    public void apopnum_virateCancel() {
        runOnUiThread(() -> VibrationHelper.cancelVibration(this));
    }

    public void apopnum_accountKitTokenCheck(String token) {
        
    }

    public void apopnum_googleLogin() {
        
    }

    public void apopnum_facebookLogin() {
        
    }

    public void apopnum_failLevel(String level) {

    }

    public void apopnum_finishLevel(String level) {

    }

    public String apopnum_imsi() {
        // Always returns an empty string.
        return "";
    }

    public void apopnum_setPlayerLevel(int level) {

    }

    public void apopnum_startLevel(String level) {

    }

    public String apopnum_encryptedString(String fun, String msg, String pre) {
        // Encryption is attempted only on API 23 and above; older devices and any failure both
        // yield an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // When pre is non-empty the plaintext becomes msg, a separator and pre, which
                // apopnum_decryptedString checks and strips.
                return CryptoHelper.getInstance(App.instance).encrypt(TextUtils.isEmpty(pre) ? msg : msg + StringResolver.decode(new byte[]{}, "") + pre, null);
            } catch (Exception e) {
                Log.e(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "") + fun);
                // fun names the calling feature so the error report shows which Unity call failed.
                MobclickAgent.reportError(App.instance, StringResolver.decode(new byte[]{}, "") + fun + StringResolver.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
            }
        }
        return "";
    }

    public String apopnum_decryptedString(String fun, String msg, String pre) {
        String b64DecryptedStr = "";
        // Empty or null input returns an empty string without touching the crypto helper.
        if (TextUtils.isEmpty(msg)) {
            return b64DecryptedStr;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String decryptedMsg = CryptoHelper.getInstance(App.instance).decrypt(msg, null);
                // With no pre, or an empty result, the decrypted text is returned as is.
                if (TextUtils.isEmpty(pre) || TextUtils.isEmpty(decryptedMsg)) {
                    return decryptedMsg;
                }
                String preFixMsg = StringResolver.decode(new byte[]{}, "") + pre;
                // For a plaintext of "hello", the separator and "p", with pre "p", the suffix
                // matches and "hello" is returned; a text lacking the suffix yields an empty
                // string.
                if (decryptedMsg.endsWith(preFixMsg)) {
                    // lastIndexOf lands on the trailing suffix already confirmed by endsWith, so
                    // only that copy is cut off.
                    return decryptedMsg.substring(0, decryptedMsg.lastIndexOf(preFixMsg));
                }
                return b64DecryptedStr;
            } catch (Exception e) {
                Log.e(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "") + fun);
                MobclickAgent.reportError(App.instance, StringResolver.decode(new byte[]{}, "") + fun + StringResolver.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
            }
        }
        return b64DecryptedStr;
    }

    public String apopnum_idfa() {
        // Reads a stored value, defaulting to an empty string; apopnum_aid prefers it over other
        // ids.
        return app.util.AppUtils.getString(this, StringResolver.decode(new byte[]{}, ""), "");
    }

    public void apopnum_reportError(String msg) {
        Log.v(StringResolver.decode(new byte[]{}, ""), msg);
        // The key combines version code and message, so version 12 and message "x" hash "12x"; the
        // same message is reported again after a version change.
        int report_msg_hashcode = (apopnum_ver_code() + msg).hashCode();
        int old_report_msg_hashcode = app.util.AppUtils.getInt(App.instance, StringResolver.decode(new byte[]{}, ""), 0);
        // Only the last hash is stored, so sequence A, B, A reports all three, while A, A reports
        // once.
        if (report_msg_hashcode != old_report_msg_hashcode) {
            MobclickAgent.reportError(App.instance, msg);
            app.util.AppUtils.saveInt(App.instance, StringResolver.decode(new byte[]{}, ""), report_msg_hashcode);
        }
    }

    public int apopnum_buildType() {
        // isDisabled wins over a config match: 3 when disabled, 1 when matched, otherwise 2.
        if (com.dravorio.apopnum.AppUtils.isDisabled()) {
            return 3;
        }
        if (com.dravorio.apopnum.AppUtils.isConfigMatched()) {
            return 1;
        }
        return 2;
    }

    public void apopnum_queryBillingProductDetails(String strProductIds) {
        runOnUiThread(() -> {
            // Parsing happens on the UI thread; Gson returns null for an empty string, so the
            // field access on the next line would then throw.
            BillingProductRequest productRequest = App.getGson().fromJson(strProductIds, BillingProductRequest.class);
            BillingApi.queryProductDetails(productRequest.productIds, productRequest.productType);
        });

    }

    public void apopnum_queryBillingPurchaseHistory() {
        runOnUiThread(() -> BillingApi.queryPurchases());
    }

    public boolean apopnum_isBillingInitSuccess() {
        Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
        // Logs, then answers readiness on the caller's thread.
        return BillingApi.isReady();
    }

    public void apopnum_launchBillingFlow(String productId) {
        runOnUiThread(() -> {
            BillingApi.launchPurchase(productId);
            Log.d(TAG, StringResolver.decode(new byte[]{}, "") + productId);
        });
    }

    public String apopnum_getBillingProductPrice(String productSku) {
        // Read on the caller's thread from whatever BillingApi has cached for that id.
        return BillingApi.getPrice(productSku);
    }

    String apopnum_getBillingProductOriginalPrice(String productSku) {
        // Package-private, unlike the neighbouring price getter.
        return BillingApi.getOriginalPrice(productSku);
    }

    public static void UnitySendMessage(String functionName, String message) {
        // Messages are dropped, not queued, while directorInitSuccess is false.
        if (directorInitSuccess) {
            UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""), functionName, message);
        }
    }

    @Override
    public void onBillingSubscribePurchased(String productIds) {
        // Subscription ids go through the gated helper, so they are dropped if directorInitSuccess
        // is false.
        UnitySendMessage(StringResolver.decode(new byte[]{}, ""), productIds);
    }

    @Override
    public void onBillingIapPurchased(String productIds, String signCodes) {
        // Product ids and signatures are packed into one JSON object so Unity receives them in a
        // single message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringResolver.decode(new byte[]{}, ""), productIds);
            jsonObject.put(StringResolver.decode(new byte[]{}, ""), signCodes);
            UnitySendMessage(StringResolver.decode(new byte[]{}, ""), jsonObject.toString());
        } catch (Exception e) {
            // If building the JSON throws, only the stack trace is printed and Unity receives
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {

    }

    @Override
    public void onBillingPurchasesResult(int responseCode) {

    }

}
