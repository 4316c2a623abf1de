package banner;

import android.content.Context;

import java.util.Map;

// One banner of one ad platform for one placement; its events go to the registry that loads it.
public abstract class BannerAdInfo<H extends AdHolder> {
    protected Context mContext;
    protected String placement;
    protected String adUnitId;
    BannerSdkRegistry registry;
    int platform;
    private String networkFirmId;
    private String networkPlacementId;
    private double revenue;

    public BannerAdInfo(Context context, String placement) {
        mContext = context;
        this.placement = placement;
        adUnitId = getConfigMap().get(placement);
    }

    protected abstract Map<String, String> getConfigMap();

    public abstract String getName();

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

    protected void onLoaded() {
        if (registry != null) registry.onLoaded(this);
    }

    protected void onError(int code, String message) {
        if (registry != null) registry.onFailed(this, code, message);
    }

    protected void onClicked(Object info) {
        if (registry != null) registry.onClicked(this);
    }

    public void setNetworkFirmId(String networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public String getNetwork() {
        return networkFirmId != null ? networkFirmId : getName();
    }

    public String getAdUnitId() {
        return networkPlacementId != null ? networkPlacementId : adUnitId;
    }

    public String getFormat() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }

    public boolean isNative() {
        return false;
    }
}
