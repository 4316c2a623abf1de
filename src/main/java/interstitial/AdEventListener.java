/*
 * Receives every interstitial's events from AdEvent, once added through
 * InterstitialAdHelper.addEventListener.
 */
package interstitial;

public interface AdEventListener {
    void onAdLoaded(AdEvent event);

    void onAdLoadFailed(AdEvent event);

    void onAdImpression(AdEvent event);

    void onAdClicked(AdEvent event);

    void onAdClosed(AdEvent event);

    void onAdRewarded(AdEvent event);
}
