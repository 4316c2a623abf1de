// Stand-in for the TopOn SDK (not available here): what is known about a shown ad.
package adtypes;

public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public Double getRevenue() {
        return 0.0;
    }
}
