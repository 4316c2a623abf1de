package c;

import android.content.Context;

import java.util.Map;

// What a banner and an interstitial share: the placement, its unit id from the network's own map, and what the
// network reports of the ad it showed.
public abstract class PlacementAd {
    protected Context mContext;
    protected String placement;
    protected String adUnitId;
    private String networkFirmId;
    private String networkPlacementId;
    private double revenue;

    protected PlacementAd(Context context, String placement) {
        mContext = context;
        this.placement = placement;
        // Runs the subclass's getConfigMap from this constructor, before the subclass's fields are
        // set; a placement missing from the map leaves adUnitId null.
        adUnitId = getConfigMap().get(placement);
    }

    protected abstract Map<String, String> getConfigMap();

    public abstract String getName();

    public void setNetworkFirmId(String networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    /**
     * Once set, the network's own reports take precedence over the local name and unit id.
     */
    public String getNetwork() {
        return networkFirmId != null ? networkFirmId : getName();
    }

    public String getAdUnitId() {
        return networkPlacementId != null ? networkPlacementId : adUnitId;
    }

    /**
     * The placement is reported as the format.
     */
    public String getFormat() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
