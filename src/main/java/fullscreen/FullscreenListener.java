package fullscreen;

// Told of the events of the ads that one FullscreenSdkRegistry loads and shows.
public interface FullscreenListener {
    void onAdLoaded(FullscreenAd ad);

    void onAdShow(FullscreenAd ad);

    void onAdFailed(FullscreenAd ad, int code, String message);

    /**
     * Always followed by onVideoComplete; both come from FullscreenAd.onRewarded.
     */
    void onRewardVerify(FullscreenAd ad);

    void onVideoComplete(FullscreenAd ad);

    void onAdClick(FullscreenAd ad);

    void onAdClose(FullscreenAd ad);
}
