/*
 * Wraps a Google Mobile Ads AdView as a banner source for BannerAdInfo. loadAd builds a fresh
 * 320x50 view for the unit id, and its listener forwards load success, load failure and ad opening
 * to the base-class callbacks. showInHolder later moves that view into the holder's container and
 * hides the loading view, and recycle destroys it. The adView field links these calls, so
 * showInHolder does nothing until loadAd has run at least once.
 */
package ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.config.AdPools;
import strings.StringResolver;
import banner.AdConfig;
import banner.BannerAdInfo;
import ads.BannerLoadingHolder;

import java.util.Map;

public class BannerAdapter extends BannerAdInfo<BannerLoadingHolder> {

    /**
     * Text for SDK error codes, indexed directly by code; there are four entries, so only codes 0
     * to 3 map into it.
     */
    static final String[] errorMessages = new String[]{
                    StringResolver.decode(new byte[]{}, ""),
                    StringResolver.decode(new byte[]{}, ""),
                    StringResolver.decode(new byte[]{}, ""),
                    StringResolver.decode(new byte[]{}, "")
    };

    /**
     * Any code outside 0..3, including negatives, gets the separate fallback string instead of an
     * array index failure.
     */
    static String errorMessage(int code) {
        if (code >= 0 && code < errorMessages.length) {
            return errorMessages[code];
        }
        return StringResolver.decode(new byte[]{}, "");
    }

    private AdView adView;

    public BannerAdapter(Context context, String placementKey) {
        super(context, placementKey);
    }

    @Override
    protected Map<String, String> getConfigMap() {
        // Supplies the base class with the banner pool's unit-id map.
        return AdPools.bannerPool.unitIds;
    }

    @Override
    public String getName() {
        return StringResolver.decode(new byte[]{}, "");
    }

    @Override
    public void loadAd(final AdConfig adConfig) {
        // The base load runs before the view is built, so state the base class derives from
        // adConfig is in place when adUnitId is read below.
        super.loadAd(adConfig);
        // Each load replaces the view; the previous one is destroyed first so its listener and
        // resources do not outlive it.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(mContext);
        adView.setAdSize(new AdSize(320, 50));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                String message = errorMessage(errorCode);
                onError(errorCode, message);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Opening the ad is reported to the base class as a click, with no argument.
                onClicked(null);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void showInHolder(BannerLoadingHolder holder) {
        if (adView != null) {
            holder.docked = true;
            holder.firstLoad = true;
            holder.firstReady = true;
            if (holder.loadingView != null) {
                holder.loadingView.setVisibility(View.GONE);
            }
            if (holder.bannerContainer != null) {
                holder.bannerContainer.setVisibility(View.VISIBLE);
            }
            // A view can have only one parent and addView throws if it already has one, so the
            // banner is detached from any earlier container (for example, another holder) before
            // being added here.
            if (holder.bannerContainer != null) {
                if(holder.bannerContainer.getChildCount() > 0){
                    holder.bannerContainer.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                holder.bannerContainer.addView(adView);
            }
            // Called last so the holder recomputes visibility from the flags and views set above.
            holder.updateVisibility();
        }
    }

    @Override
    public void releaseHolder(BannerLoadingHolder holder) {

    }

    @Override
    public void recycle() {
        super.recycle();
        if (adView != null) {
            adView.destroy();
        }
    }
}
