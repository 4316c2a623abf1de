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

    private ATBannerViewWrapper bannerView;

    @Override
    public void bindHolder(AdHolder holdInfo) {
        bindBannerHolder((BannerLoadingHolder) holdInfo);
    }

    @Override
    public void showInHolder(AdHolder holdInfo) {
        attachBanner((BannerLoadingHolder) holdInfo);
    }

    public boolean isCustomSize() {
        return false;
    }

    private int bannerWidth = 320;
    private int bannerHeight = 50;

    public BannerAdapter(Context context, String id) {
        super(context, id);
        if (isCustomSize()) {
            adUnitId = StringResolver.resolve(new byte[]{}, "");
        }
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

        if (bannerView != null) {
            bannerView.clean();
        }
        bannerView = new ATBannerViewWrapper(AppGlobals.appContext);
        bannerView.setUnitId(adUnitId);
        bannerView.setBannerAdListener(new BannerAdListener() {

            @Override
            public void onBannerLoaded() {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName() + StringResolver.resolve(new byte[]{}, ""));
                onLoaded();
            }

            @Override
            public void onBannerFailed(AdError errer) {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName() + StringResolver.resolve(new byte[]{}, "") + errer.getMessage());
                onError(0, errer.getMessage());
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
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
                onClicked(entity);
            }

            @Override
            public void onBannerShow(AdInfo entity) {
                Logger.verbose(StringResolver.resolve(new byte[]{}, ""), getName() + StringResolver.resolve(new byte[]{}, "")+entity.getNetworkPlacementId()+StringResolver.resolve(new byte[]{}, "")+MessageTable.getMessage(entity.getNetworkFirmId()) );
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
            }

            @Override
            public void onBannerAutoRefreshed(AdInfo entity) {
                setNetworkFirmId(MessageTable.getMessage(entity.getNetworkFirmId()));
                setNetworkPlacementId(entity.getNetworkPlacementId());
                setRevenue(entity.getRevenue().doubleValue());
            }
        });
        bannerView.loadAd();
    }


    public void attachBanner(BannerLoadingHolder info) {
        if (bannerView != null) {
            info.firstLoad = true;
            info.firstReady = true;

            if (info.loadingView != null) {
                info.loadingView.setVisibility(View.GONE);
            }

            if (info.bannerContainer != null) info.bannerContainer.setVisibility(View.VISIBLE);

            if (info.bannerContainer != null) {
                if (info.bannerContainer.getChildCount() > 0) info.bannerContainer.removeAllViews();

                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView.getView());
                }
                info.bannerContainer.addView(bannerView.getView(), bannerWidth, bannerHeight);
            }
            info.updateVisibility();
        }
    }

    public void bindBannerHolder(BannerLoadingHolder info) {
    }

    @Override
    public void recycle() {
        super.recycle();

        if (bannerView != null) {
            bannerView.clean();
        }
    }
}
