/*
 * Banner view holder that shows a loading placeholder, then on the first updateVisibility reveals
 * the ad view and notifies the registry; initView sets the starting state.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.dravorio.apopnum.R;

import banner.AdHolder;
import banner.BannerSdkRegistry;

public class BannerLoadingHolder extends AdHolder {
    public ViewGroup bannerContainer;
    public View mAdView;
    public View loadingView;
    public boolean firstLoad = true;
    public boolean firstReady = true;
    private BannerSdkRegistry presenter;
    
    public BannerLoadingHolder(BannerSdkRegistry presenter, View view, boolean controlViewList) {
        super(presenter, view, controlViewList);
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        loadingView = this.findViewById(R.id.ad_loading_view);
        mAdView = this.findViewById(R.id.ad_view);
        bannerContainer = (ViewGroup) this.findViewById(R.id.ad_banner_view);
        // Views are found by id and may be absent, so each visibility change is null-guarded.
        if (loadingView != null)loadingView.setVisibility(View.VISIBLE);
        if (mAdView != null)mAdView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void updateVisibility() {
        super.updateVisibility();
        // Both flags start true and are cleared together, so this branch runs once per holder.
        if (firstLoad && firstReady) {
            if (loadingView != null)loadingView.setVisibility(View.GONE);
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
            }
            firstLoad = false;
            firstReady = false;
            if (null!=presenter){
                // The registry hears of the shown ad only on that first reveal.
                presenter.notifyShown(view, currentAd);
            }
        }else{
            // Every later call returns to the loading state, with the placeholder shown and the ad
            // hidden.
            if (loadingView != null)loadingView.setVisibility(View.VISIBLE);
            if (mAdView != null)mAdView.setVisibility(View.INVISIBLE);
        }
       
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
