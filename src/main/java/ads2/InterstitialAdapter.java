/*
 * Adapts the Google InterstitialAd to AdEvent. loadAd creates one InterstitialAd for the unit id
 * on first use, attaches a listener, and requests an ad unless one is already loading or loaded;
 * each request is paired with scheduleReload. The listener feeds the base-class hooks (loaded,
 * error, opened, clicked, closed), and closing immediately requests the next ad. show displays a
 * loaded ad or, if the SDK is idle, starts a request and reports false. isAdReady reads the SDK
 * state or the base loaded flag, depending on usesAdObject.
 */
package ads2;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.config.AdPools;
import strings.StringResolver;
import logging.Logger;
import interstitial.AdEvent;

public class InterstitialAdapter extends AdEvent {

    private static String TAG = StringResolver.decode(new byte[]{}, "");
    private InterstitialAd interstitialAd = null;

    public InterstitialAdapter(Context context, String placementKey) {
        super(context, placementKey);
        // Logged after super, so it shows the adUnitId the base constructor set.
        Logger.v(TAG, StringResolver.decode(new byte[]{}, "") + adUnitId);
    }

    @Override
    public String getName() {
        return StringResolver.decode(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean show() {
        // Returns true only when the SDK reports a loaded ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            // A new request starts only when nothing is loading or loaded, so a request already in
            // flight is not duplicated. If loadAd never created the SDK object, nothing is
            // requested. The result is false in every branch here.
            if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
                scheduleReload();
            }
            return false;
        }
    }

    @Override
    protected java.util.Map<String, String> getConfigMap() {
        return AdPools.interstitialPool.unitIds;
    }

    @Override
    protected boolean isAdReady() {
        if (usesAdObject()) {
            return interstitialAd != null && interstitialAd.isLoaded();
        } else {
            return loaded;
        }
    }

    @Override
    public void loadAd() {
        // A disabled adapter returns without any callback.
        if (disabled) {
            return;
        }
        // An ad that is already ready is reported through onLoaded without issuing a new request.
        if (isAdReady()) {
            onLoaded();
        } else {
            super.loadAd();
            // TextUtils.isEmpty is true for both null and "", so with no unit id the base load
            // still runs but no SDK object is created.
            if (TextUtils.isEmpty(adUnitId)) return;
            // The SDK object is built once and keeps the unit id it was given then; later changes
            // to adUnitId never reach it.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(mContext);
                interstitialAd.setAdUnitId(adUnitId);
            }
            // The listener is replaced on every loadAd call.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Logger.v(TAG, StringResolver.decode(new byte[]{}, ""));
                    super.onAdLoaded();
                    onLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Logger.v(TAG, StringResolver.decode(new byte[]{}, ""));
                    super.onAdFailedToLoad(errorCode);
                    onError();
                }

                @Override
                public void onAdOpened() {
                    Logger.v(TAG, StringResolver.decode(new byte[]{}, ""));
                    super.onAdOpened();
                    onOpened();
                }

                @Override
                public void onAdClicked() {


                }

                // Clicks are reported here, when the user leaves the app; onAdClicked above is
                // left empty.
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    Logger.v(TAG, StringResolver.decode(new byte[]{}, ""));
                    super.onAdClicked();
                    onClicked();
                }

                @Override
                public void onAdClosed() {
                    Logger.v(TAG, StringResolver.decode(new byte[]{}, ""));
                    onClosed();
                    // After a close, the next ad is requested right away so another can be ready
                    // for the following show.
                    AdRequest.Builder builder = new AdRequest.Builder();
                    interstitialAd.loadAd(builder.build());
                    scheduleReload();
                }
            });
            // This uses the same guard as show: only an idle SDK object gets a new request.
            if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
                scheduleReload();
            }
        }
    }

    @Override
    protected void clearData() {

    }
}
