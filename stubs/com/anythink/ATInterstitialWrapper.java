// Stand-in for the TopOn interstitial (not available here): loads and shows on the main looper.
package com.anythink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import adtypes.AdError;
import adtypes.AdInfo;
import interstitialads.InterstitialAdListener;

public class ATInterstitialWrapper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public ATInterstitialWrapper(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Fill depends only on whether the unit id is non-empty, and nothing is requested from a
        // network, unlike a real interstitial load.
        boolean fill = !TextUtils.isEmpty(unitId);
        Log.i("TopOn", "interstitial load " + unitId + (fill ? " -> loaded" : " -> failed 3 no fill"));
        handler.post(() -> {
            ready = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(new AdError("3: no fill", "TopOn"));
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("TopOn", "interstitial show " + unitId);
        // No ad is displayed: show, video start, video end and close all fire at once in one
        // posted task.
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            AdInfo info = new AdInfo(unitId);
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
