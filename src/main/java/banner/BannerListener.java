/*
 * Receives banner events from BannerSdkRegistry, each with the attached view and the banner; every
 * added listener hears every registry's banners.
 */
package banner;

import android.view.View;

public interface BannerListener {
    void onBannerLoaded(View adView, BannerAdInfo info);

    void onBannerLoadFailed(View adView, BannerAdInfo info, Object error, String msg);

    void onBannerImpression(View adView, BannerAdInfo info);

    void onBannerClicked(View adView, BannerAdInfo info);

    void onBannerExpanded(View adView, BannerAdInfo info);

    void onBannerClosed(View adView, BannerAdInfo info);
}
