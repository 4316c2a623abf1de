// Stand-in for the TopOn banner (not available here): a coloured view that loads on the main looper, shown when attached,
// clicked when tapped.
package com.anythink;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import adtypes.AdError;
import adtypes.AdInfo;
import bannerads.BannerAdListener;

public class ATBannerViewWrapper {
    private final View view;
    private String unitId;
    private BannerAdListener listener;
    private boolean loaded;

    public ATBannerViewWrapper(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (loaded && listener != null) {
                    Log.i("TopOn", "banner show " + unitId);
                    listener.onBannerShow(new AdInfo(unitId));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (loaded && listener != null) {
                Log.i("TopOn", "banner click " + unitId);
                listener.onBannerClicked(new AdInfo(unitId));
            }
        });
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fill depends only on whether the unit id is non-empty, and no ad is requested from a
        // network, unlike a real banner load.
        boolean fill = !TextUtils.isEmpty(unitId);
        Log.i("TopOn", "banner load " + unitId + (fill ? " -> loaded" : " -> failed 3 no fill"));
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onBannerLoaded();
            } else {
                listener.onBannerFailed(new AdError("3: no fill", "TopOn"));
            }
        });
    }

    public ViewParent getParent() {
        return view.getParent();
    }

    public View getView() {
        return view;
    }

    public void clean() {
        listener = null;
        loaded = false;
    }
}
