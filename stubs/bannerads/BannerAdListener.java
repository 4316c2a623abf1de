// Stand-in for the TopOn SDK (not available here): banner callbacks.
package bannerads;

import adtypes.AdError;
import adtypes.AdInfo;

public interface BannerAdListener {

    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerAutoRefreshFail(AdError error);

    void onBannerClose(AdInfo info);

    void onBannerClicked(AdInfo info);

    void onBannerShow(AdInfo info);

    void onBannerAutoRefreshed(AdInfo info);
}
