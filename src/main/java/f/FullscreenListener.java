/*
 * FullscreenAd tells each added listener of load, failure, impression, click, reward and close;
 * FullscreenSdkRegistry.show reports a show failure when no ad is ready, possibly with a null ad.
 */
package f;

import fullscreen.FullscreenAd;

// Told of every fullscreen ad's events (FullscreenSdkRegistry.addListener).
public interface FullscreenListener {
    void onFullscreenLoaded(FullscreenAd ad);

    void onFullscreenLoadFailed(FullscreenAd ad);

    void onFullscreenShowFailed(FullscreenAd ad, int errorCode, String errorMsg);

    void onFullscreenImpression(FullscreenAd ad);

    void onFullscreenClicked(FullscreenAd ad);

    void onFullscreenRewarded(FullscreenAd ad);

    void onFullscreenClosed(FullscreenAd ad);
}
