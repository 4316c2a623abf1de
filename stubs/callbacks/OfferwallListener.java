// Stand-in for the offerwall SDK (not available here): offerwall callbacks.
package callbacks;

import errors.OfferwallError;

public interface OfferwallListener {

    void onInit(boolean success);

    void onInitError(OfferwallError error);

    void onOfferwallReady();

    void onOfferwallNotReady();

    void onShowError(OfferwallError error);

    boolean onPointsReceived(int points, int pending, boolean isSuccess);
}
