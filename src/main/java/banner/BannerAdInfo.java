package banner;

import android.content.Context;

import c.PlacementAd;

// One banner of one ad platform for one placement; its events go to the registry that loads it.
public abstract class BannerAdInfo<H extends AdHolder> extends PlacementAd {
    /**
     * Set by the registry before loadAd and cleared by recycle.
     */
    BannerSdkRegistry registry;
    int platform;

    public BannerAdInfo(Context context, String placement) {
        super(context, placement);
    }

    public abstract void showInHolder(H holder);

    public void loadAd(AdConfig config) {
    }

    public void bindHolder(H holder) {
    }

    public void releaseHolder(H holder) {
    }

    // A recycled banner tells its registry nothing more.
    public void recycle() {
        registry = null;
    }

    /**
     * Subclasses call these from SDK callbacks; each one is dropped once registry is null.
     */
    protected void onLoaded() {
        if (registry != null) registry.onLoaded(this);
    }

    protected void onError(int code, String message) {
        if (registry != null) registry.onFailed(this, code, message);
    }

    protected void onClicked(Object info) {
        if (registry != null) registry.onClicked(this);
    }

    /**
     * The base class reports false.
     */
    public boolean isNative() {
        return false;
    }
}
