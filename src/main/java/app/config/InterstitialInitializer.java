/*
 * Fills the banner pool and this class's own maps from AppStrings tables on class load. init
 * registers an AdFactory, starts the banner SDK with two platform lists and adds a listener. Load,
 * impression and expansion are reported to AnalyticsReporter with the network, a label chosen by
 * whether the ad is native, unit ID, format and revenue. Load failure, click and close are only
 * logged. Here the factory is registered before the SDK is initialised, the reverse of the order
 * in the other two initializers.
 */
package app.config;

import android.content.Context;
import android.view.View;

import com.dravorio.apopnum.AppStrings;

import ads.AdFactory;
import strings.StringResolver;
import logging.Logger;
import banner.BannerAdInfo;
import banner.BannerListener;
import banner.BannerSdkRegistry;
import ads.AnalyticsReporter;

import java.util.HashMap;
import java.util.Map;

public class InterstitialInitializer {

    public static final String logTag = StringResolver.decode(new byte[]{}, "");
  public static Map<String, String> interstitialIds = new HashMap<>();

  public static Map<String, String> extraParams = new HashMap<>();

  static {
    // interstitialIds and extraParams stay in this class, while settings and unit IDs go to
    // AdPools.bannerPool, whose unit-ID map RewardedAdSlot hands to its base class.
    interstitialIds.putAll(AppStrings.QuaternaryTable.bannerMap);

    AdPools.bannerPool.settings.putAll(AppStrings.SecondaryTable.bannerMap);

    AdPools.bannerPool.unitIds.putAll(AppStrings.TertiaryTable.bannerMap);

    extraParams.putAll(AppStrings.PrimaryTable.bannerMap);
  }

  public static void init(Context context) {
    BannerSdkRegistry.registerFactory(new AdFactory());
    BannerSdkRegistry.init(context, AppStrings.bannerPlatforms, AppStrings.bannerFinalPlatforms);
    BannerSdkRegistry.addListener(new BannerListener() {
      @Override
      public void onBannerLoaded(View adView, BannerAdInfo info) {
        Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""));
        // isNative chooses between two labels, so native and non-native banners are reported under
        // different labels with otherwise identical arguments.
        AnalyticsReporter.reportEvent(info.getNetwork(), info.isNative() ? StringResolver.decode(new byte[]{}, "") : StringResolver.decode(new byte[]{}, ""), info.getAdUnitId(), info.getFormat(), StringResolver.decode(new byte[]{}, ""), info.getRevenue());
      }

      @Override
      public void onBannerLoadFailed(View adView, BannerAdInfo info, Object error, String msg) {
        // The error object and message are dropped; only fixed text is logged.
        Logger.verbose(StringResolver.decode(new byte[]{}, ""),StringResolver.decode(new byte[]{},""));
      }

      @Override
      public void onBannerImpression(View adView, BannerAdInfo info) {
        Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""));
        AnalyticsReporter.reportEvent(info.getNetwork(), info.isNative() ? StringResolver.decode(new byte[]{}, "") : StringResolver.decode(new byte[]{}, ""), info.getAdUnitId(), info.getFormat(), StringResolver.decode(new byte[]{}, ""), info.getRevenue());
      }

      @Override
      public void onBannerClicked(View adView, BannerAdInfo info) {
        // Clicks are logged but not reported, unlike clicks in the fullscreen listener.
        Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""));
      }

      @Override
      public void onBannerExpanded(View adView, BannerAdInfo info) {
        Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "") + info.getNetwork() + StringResolver.decode(new byte[]{}, "") + info.getAdUnitId() + StringResolver.decode(new byte[]{}, "") + info.getRevenue());
        // Expansion is the only event here whose log line includes network, unit ID and revenue.
        AnalyticsReporter.reportEvent(info.getNetwork(), info.isNative() ? StringResolver.decode(new byte[]{}, "") : StringResolver.decode(new byte[]{}, ""), info.getAdUnitId(), info.getFormat(), StringResolver.decode(new byte[]{}, ""), info.getRevenue());
      }

      @Override
      public void onBannerClosed(View adView, BannerAdInfo info) {
        Logger.verbose(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""));
      }
    });
  }
}
