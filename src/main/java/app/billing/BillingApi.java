/*
 * Static entry points through which a host app drives billing: init stores the activity and
 * listener in BillingState and builds a new manager through the BillingViewModel singleton, and
 * every later call forwards to that singleton. init must run first, because launchPurchase posts
 * to the stored activity and the view model reports through the stored listener.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

public class BillingApi {
    public static void init(Activity activity, BillingListener listener) {
        BillingState.activity = activity;
        BillingState.listener = listener;

        BillingViewModel.getInstance().createManager(activity);
    }

    public static void onResume(Activity activity) {
        BillingViewModel.getInstance().onResume(activity);
    }

    public static void release(Activity activity) {
        BillingViewModel.getInstance().release(activity);
    }

    public static void setUserId(String uid) {
        // Read each time a purchase is handled, to fill the uid of the payload sent with a consume
        // or acknowledge request.
        BillingState.UID = uid;
    }

    public static boolean isReady() {
        return BillingViewModel.getInstance().isReady();
    }

    public static void queryItemDetails(String[] inappSkus, String[] subsSkus) {
        BillingViewModel.getInstance().queryItemDetails(inappSkus, subsSkus);
    }

    public static void queryProductDetails(String[] productIds, String productType) {
        // Any type other than the subscription type, null included, is queried as one-time
        // products.
        if (BillingClient.SkuType.SUBS.equals(productType)) {
            queryItemDetails(null, productIds);
        } else {
            queryItemDetails(productIds, null);
        }
    }

    public static void queryPurchases() {
        BillingViewModel.getInstance().queryPurchases();
    }

    public static void launchPurchase(final String sku) {
        // Posted to the UI thread because starting the purchase flow opens UI on the stored
        // activity.
        BillingState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingViewModel.getInstance().purchase(sku);
            }
        });
    }

    public static String getPrice(String sku) {
        return BillingViewModel.getInstance().getPrice(sku);
    }

    public static String getOriginalPrice(String sku) {
        return BillingViewModel.getInstance().getOriginalPrice(sku);
    }
}
