// Stand-in for Google Mobile Ads (not available here): a coloured banner view that loads on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // An empty unit id only fails the load with code 3 here, while the real AdView throws
        // IllegalStateException when the size or unit id was not set.
        boolean fill = !TextUtils.isEmpty(adUnitId);
        Log.i("AdMob", "banner load " + adUnitId + (fill ? " -> loaded" : " -> failed 3 no fill"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void destroy() {
        listener = new AdListener();
    }
}
