/*
 * Sets up the OfferwallSdk for the current App.UID and shows its offerwall behind the BaseAdapter
 * loading indicator. initOfferwall must run before showOfferwall. It sets the user id, initializes
 * the SDK with the app key and registers a listener. That listener's ready, not-ready and
 * show-error callbacks hide the loading indicator that showOfferwall turns on.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import com.dravorio.apopnum.App;
import com.dravorio.apopnum.AppConstants;

import offerwallsdk.OfferwallSdk;

import errors.OfferwallError;

import callbacks.OfferwallListener;

import base.BaseAdapter;

import strings.StringResolver;

public class OfferwallAdapter extends BaseAdapter {

    public OfferwallAdapter(Activity activity) {
        super(activity);
    }

    public void initOfferwall() {
        Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + App.UID);
        // The user id is set before init, and the listener is registered only after init has been
        // called.
        OfferwallSdk.setUserId(App.UID);
        OfferwallSdk.init(activity, AppConstants.offerwallAppKey, OfferwallSdk.AdType.OFFERWALL);
        OfferwallSdk.setListener(new OfferwallListener() {
            @Override
            public void onInit(boolean success) {
                Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + success);
            }

            @Override
            public void onInitError(OfferwallError error) {
                Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + error.getErrorMessage());
            }

            @Override
            public void onOfferwallReady() {
                hideLoading();
            }

            @Override
            public void onOfferwallNotReady() {
                hideLoading();
            }

            @Override
            public void onShowError(OfferwallError error) {
                hideLoading();
            }

            // Every points callback returns false, and the points values are not used here.
            @Override
            public boolean onPointsReceived(int points, int pending, boolean isSuccess) {
                return false;
            }
        });
    }

    public void showOfferwall() {
        // When no offerwall is available, nothing is shown and the loading indicator is not turned
        // on.
        if (OfferwallSdk.isOfferwallAvailable()) {
            showLoading();
            OfferwallSdk.show();
        }
    }
}
