/*
 * Drives an ATInterstitialWrapper for one ad unit on top of AdEvent. loadAd creates the wrapper
 * once, attaches a listener and starts a load. The listener reports loaded, failed, clicked,
 * opened and closed events to the base class and copies the network firm id, placement id and
 * revenue from each event. show presents the ad only when the wrapper reports it is ready, and
 * otherwise triggers another load. After every close the adapter loads again and calls
 * scheduleReload, so one wrapper is reused across shows.
 */
package ads3;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.ATInterstitialWrapper;

import interstitial.AdEvent;

import app.config.UnityAdBridge;

import core.AppGlobals;

import interstitialads.InterstitialAdListener;

import ads.MessageTable;

import logging.Logger;

import strings.StringResolver;

import adtypes.AdError;
import adtypes.AdInfo;

import java.util.Map;

public class InterstitialAdapter extends AdEvent {
    private static String TAG = StringResolver.resolve(new byte[]{}, "");

    private ATInterstitialWrapper interstitialAd = null;

    public InterstitialAdapter(Context context, String placementKey) {
        super(context, placementKey);
    }

    @Override
    public String getName() {
        return StringResolver.resolve(new byte[]{}, "");
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    protected boolean isAdReady() {
        // When usesAdObject is true, readiness comes from the wrapper itself, which is false
        // before any wrapper exists. Otherwise the base loaded flag decides.
        if (usesAdObject()) {
            return interstitialAd != null && interstitialAd.isAdReady();
        }

        return loaded;
    }

    @Override
    protected boolean show() {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.show();
            return true;
        }
        // When no ad is ready, a load and a scheduled reload are started and false reports that
        // nothing was shown. If loadAd never created the wrapper, nothing else happens.
        if (interstitialAd != null) {
            interstitialAd.load();
            scheduleReload();
        }
        return false;
    }
    @Override
    protected Map<String, String> getConfigMap() {
        return UnityAdBridge.extraConfig;
    }

    @Override
    public void loadAd() {
        // Calls made while a load is in progress are ignored, and an ad that is already ready is
        // reported as loaded without reloading.
        if (loadingFlag) return;
        if (isAdReady()) {
            onLoaded();
            return;
        }
        super.loadAd();
        // The base loadAd has already run at this point. An empty unit id stops here, before any
        // wrapper is created.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        // The wrapper is created once and then reused; each later loadAd keeps it and only
        // replaces its listener below.
        if (interstitialAd == null) {
            interstitialAd = new ATInterstitialWrapper(AppGlobals.appContext, adUnitId);
        }

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdVideoError(AdError error) {

            }

            @Override
            public void onInterstitialAdLoaded() {
                Logger.verbose(TAG, getName() + StringResolver.resolve(new byte[]{}, ""));
                onLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                Logger.verbose(TAG, getName() + StringResolver.resolve(new byte[]{}, "") + error.getMessage());
                // A failure whose network name equals the resolved string is logged but does not
                // reach onError.
                if (!TextUtils.equals(error.getNetworkName(), StringResolver.resolve(new byte[]{}, ""))) {
                    onError();
                }
            }

            @Override
            public void onInterstitialAdClicked(AdInfo entity) {
                Logger.verbose(TAG, getName() + StringResolver.resolve(new byte[]{}, "")+MessageTable.getMessage(entity.getNetworkFirmId()) );
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
                onClicked();
            }

            @Override
            public void onInterstitialAdShow(AdInfo entity) {
                Logger.verbose(TAG, getName() + StringResolver.resolve(new byte[]{}, "") + MessageTable.getMessage(entity.getNetworkFirmId()) + StringResolver.resolve(new byte[]{}, "") + entity.getNetworkPlacementId());
                // The network details are recorded before onOpened, so the base handler sees this
                // ad's values.
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
                onOpened();
            }

            @Override
            public void onInterstitialAdClose(AdInfo entity) {
                Logger.verbose(TAG, getName() + StringResolver.resolve(new byte[]{}, "")+MessageTable.getMessage(entity.getNetworkFirmId()) );
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
                onClosed();

                // The next ad starts loading immediately after the close, so that a later show can
                // find a ready ad.
                interstitialAd.load();
                scheduleReload();
            }

            @Override
            public void onInterstitialAdVideoStart(AdInfo entity) {
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
            }

            @Override
            public void onInterstitialAdVideoEnd(AdInfo entity) {
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
            }
        });

        // A load is started only when the wrapper has no ready ad, so reusing a wrapper that
        // already holds an ad does not reload it.
        if (!interstitialAd.isAdReady()) {
            interstitialAd.load();
            scheduleReload();
        }
    }
    @Override
    protected void clearData() {

    }
}
