/*
 * Process-wide singleton between BillingApi and BillingManager. It records which SKUs the host
 * asked about, tells the host when detail queries for the requested types have answered, and turns
 * completed purchases into BillingListener calls. A purchase is forwarded only when its SKU was
 * passed to queryItemDetails, so details must be requested before purchases arrive for them to be
 * reported.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

class BillingViewModel implements BillingManager.PurchaseListener {
    private BillingManager billingManager;
    /**
     * Both flags start true, so isReady can hold when a type was never queried; each query lowers
     * its flag until an OK answer arrives.
     */
    private boolean inAppLoaded = true;
    private boolean subsLoaded = true;
    /**
     * SKUs requested so far; only purchases of these SKUs reach the host.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subsSkus = new ArraySet<>();

    private BillingViewModel() {
    }

    public boolean isReady() {
        return billingManager != null && billingManager.isSetupSuccessful()
                && inAppLoaded && subsLoaded;
    }

    public String getPrice(String sku) {
        return billingManager.getPrice(sku);
    }

    public String getOriginalPrice(String sku) {
        return billingManager.getOriginalPrice(sku);
    }

    public static BillingViewModel getInstance() {
        return SingletonHolder.instance;
    }

    public boolean purchase(String productId) {
        return billingManager.launchPurchaseFlow(productId);
    }

    public void queryItemDetails(final String[] inappSkus, final String[] subsSkus) {
        // A null array leaves that type's flag and SKU set untouched; for example
        // queryItemDetails(["a"], null) lowers only inAppLoaded.
        if (inappSkus != null) {
            this.inAppSkus.addAll(Arrays.asList(inappSkus));
            inAppLoaded = false;
            querySkus(BillingClient.SkuType.INAPP, inappSkus);
        }
        if (subsSkus != null) {
            this.subsSkus.addAll(Arrays.asList(subsSkus));
            subsLoaded = false;
            querySkus(BillingClient.SkuType.SUBS, subsSkus);
        }
    }

    private void querySkus(final String type, final String[] skus) {
        // Skips the query while there is no manager or setup has not answered (code -1). The SKUs
        // were still added and the flag still lowered, so isReady stays false until a later query
        // for that type succeeds.
        if (billingManager == null || billingManager.getSetupResponseCode() <= -1) {
            return;
        }

        List<String> skuList = new ArrayList<>(Arrays.asList(skus));
        billingManager.querySkuDetailsAsync(type, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    DebugLog.log("BillingViewModel", "Unsuccessful query for type: " + type
                            + ". Error code: " + billingResult.getResponseCode() + ", "
                            + billingResult.getDebugMessage());
                } else {
                    // Any type other than in-app counts as subscriptions.
                    if (TextUtils.equals(type, BillingClient.SkuType.INAPP)) {
                        inAppLoaded = true;
                    } else {
                        subsLoaded = true;
                    }
                }

                // With both types queried this fires on the second OK answer; a failed answer
                // leaves its flag false, so it does not fire then.
                if (inAppLoaded && subsLoaded) {
                    BillingState.listener.onBillingQueryItemDetailsFinished();
                }
            }
        });
    }

    // The following are the methods of the listener
    @Override
    public void onInventoryReady() {
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        DebugLog.log(
                "BillingViewModel",
                "onPurchasesUpdated: " + purchase.toString()
        );

        if (purchase.getSku() == null) {
            return;
        }

        // At this watching we have a valid purchase of an IN-APP or SUBS item.
        // Update the product/subscription is activated
        if (billingManager.isSubscription(purchase) && subsSkus.contains(purchase.getSku())) {
            String json = "";
            try {
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put("packageName", BillingState.activity.getPackageName());
                json = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingState.listener.onBillingSubscribePurchased(json);
        } else if (inAppSkus.contains(purchase.getSku())) {
            BillingState.listener.onBillingIapPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onBillingResponse(int responseCode) {
        BillingState.listener.onBillingPurchasesResult(responseCode);
    }

    public void queryPurchases() {
        // Needs an OK setup. Both history queries replay their records through handlePurchase.
        if (billingManager == null || billingManager.getSetupResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        billingManager.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP);
        billingManager.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS);
    }

    public void createManager(Activity activity) {
        // Each call builds a new manager, which starts its own connection.
        billingManager = new BillingManager(activity, this);
    }

    public void onResume(Activity activity) {
    }

    public void release(Activity activity) {
        if (billingManager != null) {
            billingManager.destroy();
            // Cleared so isReady and queryPurchases treat billing as absent until createManager
            // runs again.
            billingManager = null;
        }
    }

    private static final class SingletonHolder {
        static final BillingViewModel instance = new BillingViewModel();
    }
}
