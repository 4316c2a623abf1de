/*
 * Wraps the SDK's RewardedVideoAd as a FullscreenAd. The constructor builds one listener that maps
 * SDK callbacks onto the base hooks (loaded, opened, closed, rewarded, left application, error).
 * The started and completed events are only logged. requestAd obtains the SDK instance on first
 * use, attaches that listener, loads the unit id and then calls onRequested. isAdReady queries the
 * SDK only on the main thread, and showAd shows the ad only when isAdReady passes.
 */
package ads2;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import app.config.AdPools;
import strings.StringResolver;
import logging.Logger;
import fullscreen.FullscreenAd;

public class RewardedAdapter extends FullscreenAd {
    private String TAG = StringResolver.decode(new byte[]{}, "");
    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoAdListener rewardedListener;

    public RewardedAdapter(Activity activity, String placementKey) {
        super(activity, placementKey);
        setName(StringResolver.decode(new byte[]{}, ""));
        rewardedListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
                onLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
                onOpened();
            }

            @Override
            public void onRewardedVideoStarted() {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
                onClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
                // The qualifier is required: the listener declares its own onRewarded(RewardItem),
                // which hides the outer no-argument method. The reward item's contents are not
                // passed on.
                RewardedAdapter.this.onRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
                onLeftApplication();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
                // Load failures reach the base class with the code and an empty message.
                onError(errorCode, "");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Logger.e(TAG, StringResolver.decode(new byte[]{}, ""));
            }
        };
    }

    @Override
    public String getUnitId() {
        // Looks up slotId in the rewarded pool; with no entry for it, Map.get yields null.
        return AdPools.rewardedPool.unitIds.get(slotId);
    }

    @Override
    public String getName() {
        return StringResolver.decode(new byte[]{}, "");
    }

    @Override
    public void showAd() {
        if (isAdReady()) {
            rewardedVideoAd.show();
        } else {
            Logger.v(TAG, StringResolver.decode(new byte[]{}, ""));
        }
    }

    @Override
    public boolean isAdReady() {
        // The SDK's isLoaded is called only when on the main thread. Other threads use the base
        // loaded flag instead. Both paths give false before the first request creates the SDK
        // instance.
        Thread current = Thread.currentThread();
        Thread main = Looper.getMainLooper().getThread();
        if (current == main) {
            return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
        } else {
            // Off the main thread, rely on the cached loaded flag
            return rewardedVideoAd != null && loaded;
        }
    }

    @Override
    public void requestAd() {
        // This returns unless the base class is in its loading state and no request is marked in
        // flight.
        if (!isLoadingState() || requesting) return;
        if (isAdReady()) {
            Logger.v(getName(), getName() + StringResolver.decode(new byte[]{}, ""));
            onLoaded();
        } else {
            super.requestAd();
            if (rewardedVideoAd == null) {
                // The instance is obtained and the listener attached only once per adapter; later
                // requests reuse both.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                rewardedVideoAd.setRewardedVideoAdListener(rewardedListener);
            }
            // Every request reloads with the current adUnitId before onRequested notifies the base
            // class.
            rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
            onRequested();
        }
    }
}
