// Stand-in for the TopOn SDK (not available here): a load/show error.
package adtypes;

public class AdError {
    private final String message;
    private final String networkName;

    public AdError(String message, String networkName) {
        this.message = message;
        this.networkName = networkName;
    }

    public String getMessage() {
        return message;
    }

    public String getNetworkName() {
        return networkName;
    }
}
