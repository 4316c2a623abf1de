// Stand-in for the TopOn SDK (not available here): interstitial callbacks.
package interstitialads;

import adtypes.AdError;
import adtypes.AdInfo;

public interface InterstitialAdListener {

    void onInterstitialAdVideoError(AdError error);

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked(AdInfo info);

    void onInterstitialAdShow(AdInfo info);

    void onInterstitialAdClose(AdInfo info);

    void onInterstitialAdVideoStart(AdInfo info);

    void onInterstitialAdVideoEnd(AdInfo info);
}
