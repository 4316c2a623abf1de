// Stand-in for Google Mobile Ads (not available here): an interstitial that loads and shows on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // An empty unit id only fails the load here, while the real InterstitialAd throws
        // IllegalStateException when no unit id was set.
        boolean fill = !TextUtils.isEmpty(adUnitId);
        Log.i("AdMob", "interstitial load " + adUnitId + (fill ? " -> loaded" : " -> failed 3 no fill"));
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = fill;
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial show " + adUnitId);
        // Nothing is shown: opened and closed fire back to back.
        handler.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
