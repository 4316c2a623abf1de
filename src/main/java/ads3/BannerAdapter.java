/*
 * Wraps an ATBannerViewWrapper banner as a BannerAdInfo. loadAd builds a fresh wrapper for
 * adUnitId and routes its load, failure and click events into the base class's onLoaded, onError
 * and onClicked hooks. Show, click and auto-refresh events also copy the network firm id,
 * placement id and revenue into the base fields. showInHolder then moves the loaded view into a
 * BannerLoadingHolder's container at a size derived from the screen width, hiding the loading
 * view. The banner view is the state that loading, attaching and recycle share, so attaching does
 * nothing until loadAd has run.
 */
package ads3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.ATBannerViewWrapper;

import banner.BannerAdInfo;
import banner.AdHolder;
import banner.AdConfig;

import ads.BannerLoadingHolder;
import ads.MessageTable;

import app.config.InterstitialInitializer;

import core.AppGlobals;

import bannerads.BannerAdListener;

import adtypes.AdError;
import adtypes.AdInfo;

import logging.Logger;

import strings.StringResolver;

import java.util.Map;

public class BannerAdapter extends BannerAdInfo {
    private final String TAG = StringResolver.resolve(new byte[]{}, "");

    /**
     * Null until the first loadAd. Each loadAd replaces it with a new wrapper, and the previous
     * wrapper is released by clean() either there or in recycle.
     */
    private ATBannerViewWrapper bannerView;

    @Override
    public void bindHolder(AdHolder holder) {
        bindBannerHolder((BannerLoadingHolder) holder);
    }

    @Override
    public void showInHolder(AdHolder holder) {
        attachBanner((BannerLoadingHolder) holder);
    }

    public boolean isCustomSize() {
        return false;
    }

    /**
     * These defaults are replaced in the constructor, and attachBanner uses the values as the
     * banner view's layout width and height in pixels.
     */
    private int bannerWidth = 320;
    private int bannerHeight = 50;

    public BannerAdapter(Context context, String placementKey) {
        super(context, placementKey);
        if (isCustomSize()) {
            adUnitId = StringResolver.resolve(new byte[]{}, "");
        }
        // The banner spans the full screen width in pixels at the same 6.4:1 ratio as 320x50. For
        // example, a 1080-pixel-wide screen gives 1080 / 6.4 = 168.75, which is truncated to 168.
        bannerWidth = context.getResources().getDisplayMetrics().widthPixels;
        bannerHeight = (int) (bannerWidth / 6.4f);
    }

    @Override
    protected Map<String, String> getConfigMap() {
        return InterstitialInitializer.extraParams;
    }
    @Override
    public String getName() {
        return StringResolver.resolve(new byte[]{}, "");
    }

    @Override
    public void loadAd(AdConfig params) {
        super.loadAd(params);

        // The previous wrapper is cleaned before the field is overwritten, so the old banner is
        // released rather than left running next to the new one.
        if (bannerView != null) {
            bannerView.clean();
        }
        // The wrapper is built with the application context, not the context passed to the
        // constructor.
        bannerView = new ATBannerViewWrapper(AppGlobals.appContext);
        bannerView.setUnitId(adUnitId);
        bannerView.setBannerAdListener(new BannerAdListener() {

            @Override
            public void onBannerLoaded() {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName() + StringResolver.resolve(new byte[]{}, ""));
                onLoaded();
            }

            @Override
            public void onBannerFailed(AdError error) {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName() + StringResolver.resolve(new byte[]{}, "") + error.getMessage());
                // The error code is always passed as 0, and only the SDK error's message is
                // forwarded.
                onError(0, error.getMessage());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }

            @Override
            public void onBannerClose(AdInfo adInfo) {

            }

            @Override
            public void onBannerClicked(AdInfo entity) {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName()+ StringResolver.resolve(new byte[]{}, "")+MessageTable.getMessage(entity.getNetworkFirmId()));
                // The network firm id is mapped through MessageTable before it is stored, and
                // revenue is converted to a double before the base click hook receives the SDK
                // entity.
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
                onClicked(entity);
            }

            @Override
            public void onBannerShow(AdInfo entity) {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName() + StringResolver.resolve(new byte[]{}, "")+entity.getNetworkPlacementId()+StringResolver.resolve(new byte[]{}, "")+MessageTable.getMessage(entity.getNetworkFirmId()) );
                // A show records the network details and revenue, but unlike a click it calls no
                // base hook.
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
            }

            @Override
            public void onBannerAutoRefreshed(AdInfo entity) {
                // Each auto-refresh updates the recorded network and revenue to the newly shown ad
                // without notifying the base class.
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
            }
        });
        bannerView.loadAd();
    }


    /**
     * Does nothing if loadAd has never created a wrapper. It marks the holder's firstLoad and
     * firstReady flags, swaps the loading view for the banner container, empties the container and
     * places the banner view in it, then asks the holder to update its visibility.
     */
    public void attachBanner(BannerLoadingHolder holder) {
        if (bannerView != null) {
            holder.firstLoad = true;
            holder.firstReady = true;

            if (holder.loadingView != null) {
                holder.loadingView.setVisibility(View.GONE);
            }

            if (holder.bannerContainer != null) holder.bannerContainer.setVisibility(View.VISIBLE);

            if (holder.bannerContainer != null) {
                // Emptying the container first leaves this banner as its only child, replacing
                // whatever an earlier attach added.
                if (holder.bannerContainer.getChildCount() > 0) holder.bannerContainer.removeAllViews();

                // An Android View can have only one parent, so the banner is detached from any
                // earlier container before addView.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView.getView());
                }
                // The view is added with the explicit pixel width and height computed in the
                // constructor.
                holder.bannerContainer.addView(bannerView.getView(), bannerWidth, bannerHeight);
            }
            holder.updateVisibility();
        }
    }

    public void bindBannerHolder(BannerLoadingHolder holder) {
    }

    @Override
    public void recycle() {
        super.recycle();

        // The wrapper is cleaned after the base recycle has run.
        if (bannerView != null) {
            bannerView.clean();
        }
    }
}
