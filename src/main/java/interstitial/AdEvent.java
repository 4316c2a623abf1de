package interstitial;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import c.ConfigCache;
import c.PlacementAd;

// One interstitial of one ad platform for one placement; its events go to InterstitialAdHelper's listeners.
public abstract class AdEvent extends PlacementAd {
    protected boolean loaded;
    protected boolean loadingFlag;
    protected boolean disabled;
    int platform;
    long loadedAt;

    public AdEvent(Context context, String placement) {
        super(context, placement);
    }

    protected abstract boolean isAdReady();

    protected abstract boolean show();

    protected abstract void clearData();

    // The SDK's ad object is asked on the main thread only; elsewhere the loaded flag answers.
    protected boolean usesAdObject() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * An empty unit id fails at once; otherwise the subclass starts the SDK load.
     */
    public void loadAd() {
        loaded = false;
        loadingFlag = true;
        if (TextUtils.isEmpty(adUnitId)) onError();
    }

    /**
     * Marks a load under way without loadAd's empty unit id check.
     */
    protected void scheduleReload() {
        loaded = false;
        loadingFlag = true;
    }

    public void recycle() {
        // Sets disabled and drops the SDK data; nothing here clears disabled again.
        disabled = true;
        clearData();
    }

    protected void onLoaded() {
        loaded = true;
        loadingFlag = false;
        loadedAt = System.currentTimeMillis();
        for (AdEventListener l : InterstitialAdHelper.listeners) l.onAdLoaded(this);
    }

    protected void onError() {
        // Unlike FullscreenAd.onError, this reports even when no load is under way.
        loadingFlag = false;
        for (AdEventListener l : InterstitialAdHelper.listeners) l.onAdLoadFailed(this);
    }

    protected void onOpened() {
        loaded = false;
        // A show makes the ad not ready and counts toward the platform's limit.
        ConfigCache.countShow(platform);
        for (AdEventListener l : InterstitialAdHelper.listeners) l.onAdImpression(this);
    }

    protected void onClicked() {
        for (AdEventListener l : InterstitialAdHelper.listeners) l.onAdClicked(this);
    }

    // An interstitial watched to its close counts as rewarded.
    protected void onClosed() {
        // Each listener hears rewarded, then closed, before the next listener hears either.
        for (AdEventListener l : InterstitialAdHelper.listeners) {
            l.onAdRewarded(this);
            l.onAdClosed(this);
        }
    }
}
