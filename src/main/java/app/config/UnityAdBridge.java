/*
 * Fills the interstitial pool and two local maps from AppStrings tables on class load. init starts
 * the interstitial helper, registers a ContextAdFactory and attaches a listener. Impression, click
 * and close are reported to AnalyticsReporter, while load and load failure are only logged. A
 * reward sends the event's network name into the Unity player, but only after UnityPlayerActivity
 * has set its director flag.
 */
package app.config;

import android.app.Activity;
import android.content.Context;

import com.dravorio.apopnum.AppStrings;
import com.dravorio.apopnum.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import ads.ContextAdFactory;

import strings.StringResolver;
import logging.Logger;
import interstitial.AdEvent;
import interstitial.AdEventListener;
import interstitial.InterstitialAdHelper;

import ads.AnalyticsReporter;

import java.util.HashMap;
import java.util.Map;

public class UnityAdBridge {
    public static String unityTarget = StringResolver.decode(new byte[]{}, "");
    public static HashMap<String, String> unitIdOverrides = new HashMap<>();
    public static Map<String, String> extraConfig = new HashMap<>();

    static {
        // The interstitial pool's unit IDs filled here are what InterstitialAdSlot hands to its
        // base class; unitIdOverrides and extraConfig stay local.
        unitIdOverrides.putAll(AppStrings.QuaternaryTable.interstitialMap);
        AdPools.interstitialPool.settings.putAll(AppStrings.SecondaryTable.interstitialMap);
        AdPools.interstitialPool.unitIds.putAll(AppStrings.TertiaryTable.interstitialMap);
        extraConfig.putAll(AppStrings.PrimaryTable.interstitialMap);
    }

    /**
     * As in BannerInitializer, the helper is started before the factory and listener are
     * registered.
     */
    public static void init(Context context) {
        InterstitialAdHelper.init(context, AppStrings.interstitialPlatforms);
        InterstitialAdHelper.registerFactory(new ContextAdFactory());
        InterstitialAdHelper.addEventListener(new AdEventListener() {
            @Override
            public void onAdLoaded(AdEvent event) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdLoadFailed(AdEvent event) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdImpression(AdEvent event) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, "") + event.getNetwork() + StringResolver.decode(new byte[]{}, "") + event.getAdUnitId());
                AnalyticsReporter.reportEvent(event.getNetwork(), StringResolver.decode(new byte[]{}, ""), event.getAdUnitId(), event.getFormat(), StringResolver.decode(new byte[]{}, ""), event.getRevenue());
            }

            @Override
            public void onAdClicked(AdEvent event) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "") + event.getNetwork() + StringResolver.decode(new byte[]{}, "") + event.getAdUnitId() + StringResolver.decode(new byte[]{}, "") + event.getRevenue());
                AnalyticsReporter.reportEvent(event.getNetwork(), StringResolver.decode(new byte[]{}, ""), event.getAdUnitId(), event.getFormat(), StringResolver.decode(new byte[]{}, ""), event.getRevenue());
            }

            @Override
            public void onAdClosed(AdEvent event) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, ""));
                // Close is reported to analytics here, whereas the fullscreen listener in
                // BannerInitializer only logs it.
                AnalyticsReporter.reportEvent(event.getNetwork(), StringResolver.decode(new byte[]{}, ""), event.getAdUnitId(), event.getFormat(), StringResolver.decode(new byte[]{}, ""), event.getRevenue());
            }

            @Override
            public void onAdRewarded(AdEvent event) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, ""));
                // Unity receives only the network name; the unit ID and revenue are not passed on.
                sendToUnity(event.getNetwork());
            }
        });
    }

    public static void onActivityReady(Activity activity) {
    }

    /**
     * UnitySendMessage takes a target object name, a method name and one string argument; both
     * names come from StringResolver.
     */
    private static void sendToUnity(String msg) {
        // While the flag is false the message is dropped, not queued, so rewards before the
        // director starts never reach Unity.
        if (UnityPlayerActivity.directorInitSuccess) {
            UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""), msg);
        }
    }
}
