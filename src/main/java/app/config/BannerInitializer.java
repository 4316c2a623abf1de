/*
 * Fills the rewarded pool and this class's own maps from AppStrings tables when the class first
 * loads. initBanner then starts the fullscreen ad SDK with a host activity, registers an
 * ActivityAdFactory and a listener, and requests a preload. The listener logs every event and
 * reports load, impression, click and reward to AnalyticsReporter with the ad's network, unit ID,
 * slot and revenue. Load failure, show failure and close are only logged. The static block runs
 * before initBanner's body, so the pool maps are filled before the SDK starts.
 */
package app.config;

import android.app.Activity;

import com.dravorio.apopnum.AppStrings;

import ads.ActivityAdFactory;
import strings.StringResolver;
import logging.Logger;
import fullscreen.FullscreenAd;
import f.FullscreenListener;
import fullscreen.FullscreenSdkRegistry;
import ads.AnalyticsReporter;

import java.util.HashMap;
import java.util.Map;

public class BannerInitializer {

    public static Map<String, String> bannerIds = new HashMap<>();

    public static Map<String, String> extraConfig = new HashMap<>();

    public static String placementTag = StringResolver.decode(new byte[]{}, "");

    static {
        // Four tables are copied. bannerIds and extraConfig stay in this class, while settings and
        // unit IDs go into AdPools.rewardedPool, where NativeAdSlot looks up its unit ID; putAll
        // overwrites any key already present.
        bannerIds.putAll(AppStrings.QuaternaryTable.rewardedMap);

        AdPools.rewardedPool.settings.putAll(AppStrings.SecondaryTable.rewardedMap);

        AdPools.rewardedPool.unitIds.putAll(AppStrings.TertiaryTable.rewardedMap);

        extraConfig.putAll(AppStrings.PrimaryTable.rewardedMap);
    }

    /**
     * The SDK is initialised first, then the factory and listener are registered, and the preload
     * is requested last, so the listener is in place before preloading starts.
     */
    public static void initBanner(Activity hostActivity) {
        // 初始化广告 SDK
        FullscreenSdkRegistry.init(hostActivity, AppStrings.rewardedPlatforms);
        // 广告工厂注册
        FullscreenSdkRegistry.registerFactory(new ActivityAdFactory());
        // 注册具体的广告逻辑
        FullscreenSdkRegistry.addListener(new FullscreenListener() {
            @Override
            public void onFullscreenLoaded(FullscreenAd ad) {
                Logger.verbose(StringResolver.decode(new byte[]{}, "") , StringResolver.decode(new byte[]{}, "") + ad.slotId + StringResolver.decode(new byte[]{}, "") + ad.getUnitId());
                // Arguments go as network, a label, unit ID, slot ID, a second label and revenue;
                // the impression, click and reward calls below use the same order.
                AnalyticsReporter.reportEvent(ad.getNetwork(),  StringResolver.decode(new byte[]{}, ""),ad.getAdUnitId(),  ad.slotId, StringResolver.decode(new byte[]{}, ""),  ad.getRevenue());
            }

            @Override
            public void onFullscreenLoadFailed(FullscreenAd ad) {
                // The failure callbacks log fixed text only; neither the ad nor the error code and
                // message are included.
                Logger.verbose(StringResolver.decode(new byte[]{}, "") , StringResolver.decode(new byte[]{}, ""));
            }

            @Override
            public void onFullscreenShowFailed(FullscreenAd ad, int errorCode, String errorMsg) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""));
            }

            @Override
            public void onFullscreenImpression(FullscreenAd ad) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, "") + ad.getNetwork() + StringResolver.decode(new byte[]{}, "") + ad.getAdUnitId() + StringResolver.decode(new byte[]{}, "") + ad.getRevenue());
                AnalyticsReporter.reportEvent(ad.getNetwork(), StringResolver.decode(new byte[]{}, ""), ad.getAdUnitId(), ad.slotId, StringResolver.decode(new byte[]{}, ""), ad.getRevenue());
            }

            @Override
            public void onFullscreenClicked(FullscreenAd ad) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "") + ad.slotId + StringResolver.decode(new byte[]{}, "") + ad.getUnitId());
                AnalyticsReporter.reportEvent(ad.getNetwork(), StringResolver.decode(new byte[]{}, ""), ad.getAdUnitId(), ad.slotId, StringResolver.decode(new byte[]{}, ""), ad.getRevenue());
            }

            @Override
            public void onFullscreenRewarded(FullscreenAd ad) {
                Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "") + ad.slotId + StringResolver.decode(new byte[]{}, "") + ad.getUnitId());
                AnalyticsReporter.reportEvent(ad.getNetwork(), StringResolver.decode(new byte[]{}, ""), ad.getAdUnitId(), ad.slotId, StringResolver.decode(new byte[]{}, ""), ad.getRevenue());
            }

            @Override
            public void onFullscreenClosed(FullscreenAd ad) {
                // Closing is logged but, unlike the other non-failure events, not sent to
                // AnalyticsReporter.
                Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{}, "") + ad.slotId + StringResolver.decode(new byte[]{}, "") + ad.getUnitId());

            }
        });
        // 开始预加载
        FullscreenSdkRegistry.preload(StringResolver.decode(new byte[]{}, ""));

    }
}
