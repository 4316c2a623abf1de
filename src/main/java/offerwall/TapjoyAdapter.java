/*
 * Connects the Tapjoy SDK for the current App.UID and shows one named placement. connect passes
 * the user id in the connect flags and only logs the outcome. showPlacement works only after a
 * connection: it turns on the BaseAdapter loading indicator and requests placement content, and
 * when the request succeeds it hides the indicator and shows the content. The other placement
 * callbacks only log or do nothing.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import com.dravorio.apopnum.App;
import com.dravorio.apopnum.AppConstants;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import strings.StringResolver;

import base.BaseAdapter;

import java.util.Hashtable;

public class TapjoyAdapter extends BaseAdapter {

    public TapjoyAdapter(Activity activity) {
        super(activity);
    }

    public void connect() {
        // Any exception thrown while building the flags or calling connect is printed and
        // swallowed, so the caller never sees an error.
        try {
            Hashtable<String, String> connectFlags = new Hashtable<>();
            // The single flag maps the resolved key to App.UID.
            connectFlags.put(StringResolver.resolve(new byte[]{}, ""), App.UID);

            Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + App.UID);
            Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + App.UID);

            // The connection result arrives later in this listener, and both outcomes are only
            // logged.
            Tapjoy.connect(activity, AppConstants.tapjoySdkKey, connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
                }

                @Override
                public void onConnectFailure() {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPlacement() {
        Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "")+ Tapjoy.isConnected());
        Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + Tapjoy.isConnected());
        // If Tapjoy is not connected, the call returns without turning on the loading indicator.
        if (Tapjoy.isConnected()) {
            showLoading();
            // Each call creates a new placement and listener, and the placement is kept only in
            // this local variable.
            TJPlacement placement = Tapjoy.getPlacement(StringResolver.resolve(new byte[]{}, ""), new TJPlacementListener() {
                @Override
                public void onRequestSuccess(TJPlacement tjPlacement) {
                    // The loading indicator is hidden on both request success and request failure.
                    hideLoading();
                    // Content is shown as soon as the request succeeds, without waiting for
                    // onContentReady.
                    tjPlacement.showContent();
                }

                @Override
                public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + tjError.message);
                    hideLoading();
                }

                @Override
                public void onContentReady(TJPlacement tjPlacement) {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
                }

                @Override
                public void onContentShow(TJPlacement tjPlacement) {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, "") + tjPlacement.getName());
                }

                @Override
                public void onContentDismiss(TJPlacement tjPlacement) {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
                }

                @Override
                public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
                }

                @Override
                public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
                    // Reward requests are only logged, and the item id and quantity are not used.
                    Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
                }

                @Override
                public void onClick(TJPlacement tjPlacement) {

                }
            });
            placement.requestContent();
        }
    }
}
