/*
 * Wraps one billing client connection. It connects on construction, caches product details by SKU,
 * launches purchase flows from cached details, and finishes each purchased item by consuming
 * one-time products or acknowledging subscriptions. Queries go through runWhenSetupReady, which
 * opens a new connection after a disconnect. Results flow back to the PurchaseListener: each
 * purchase update reports its response code first, and each finished purchase goes to
 * onPurchaseCompleted. skuDetailsMap is shared between callers and callbacks and is guarded by
 * synchronizing on itself.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import payload.DeveloperPayload;

public class BillingManager implements PurchasesUpdatedListener {
    private final Activity mActivity;
    private final PurchaseListener listener;
    /**
     * Keyed by SKU and filled only from successful detail queries; a later result for the same SKU
     * overwrites the earlier one.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Holds purchases whose consume or acknowledge callback has run; it is cleared before a
     * history replay.
     */
    private final Set<Purchase> ownedPurchases = new HashSet<>();
    private BillingClient billingClient;
    /**
     * True between a successful setup and a disconnect; it decides whether queued work runs at
     * once or after a new connection.
     */
    private boolean setupComplete;
    /**
     * Stays -1 until the first setup callback arrives and then holds the latest setup code, so
     * callers can tell a setup that has not answered from one that failed.
     */
    private int setupResponseCode = -1;

    public BillingManager(Activity mActivity, PurchaseListener listener) {
        DebugLog.log("BillingManager", "Creating Billing client.");

        this.mActivity = mActivity;
        this.listener = listener;

        billingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases().setListener(this).build();

        DebugLog.log("BillingManager", "Starting setup.");

        // This callback runs only when setup returns OK.
        startSetup(new Runnable() {
            @Override
            public void run() {
                listener.onInventoryReady();
                DebugLog.log("BillingManager", "Setup successful. Querying inventory.");
            }
        });
    }

    boolean isSetupSuccessful() {
        // Only the code from the latest setup callback counts, so a failed reconnect turns this
        // false even after an earlier success.
        return setupResponseCode == BillingClient.BillingResponseCode.OK;
    }

    public String getPrice(String sku) {
        // Returns an empty string when the SKU has no cached details, for example before
        // querySkuDetailsAsync has answered for it.
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }
        }
        return "";
    }

    public String getOriginalPrice(String sku) {
        // Uses the same lookup as getPrice, so an unknown SKU also gives an empty string.
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.dQ();
                }
            }
        }
        return "";
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // Also called by processPurchaseHistory with a built OK result. The listener gets the
        // response code first, whatever it is; purchases are handled only for OK with a non-null
        // list.
        int responseCode = billingResult.getResponseCode();
        listener.onBillingResponse(responseCode);
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            DebugLog.log("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            Toast.makeText(mActivity, "Canceled", Toast.LENGTH_SHORT).show();
        } else {
            DebugLog.log("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + responseCode + billingResult.getDebugMessage());
        }
    }

    public boolean launchPurchaseFlow(String sku) {
        // Returns false for a SKU that was never loaded, so its details must be queried first; the
        // lock is held while the flow is launched.
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku)) {
                return false;
            }

            SkuDetails skuDetails = skuDetailsMap.get(sku);
            return launchBillingFlow(skuDetails);
        }
    }

    public boolean launchBillingFlow(SkuDetails skuDetails) {
        // Without an OK setup no flow is attempted.
        if (!isSetupSuccessful()) {
            return false;
        }
        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        // Launch the billing flow
        BillingResult responseCode = billingClient.launchBillingFlow(mActivity, purchaseParams);
        // True only means the flow started; the outcome arrives later in onPurchasesUpdated.
        return responseCode.getResponseCode() == BillingClient
                .BillingResponseCode.OK;
    }

    public void destroy() {
        DebugLog.log("BillingManager", "Destroying the manager.");

        // The connection is ended and the reference cleared only when the client reports ready.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public void querySkuDetailsAsync(final @BillingClient.SkuType String skuType, final List<String> skus,
            final SkuDetailsResponseListener detailsListener) {
        // Runs at once if connected, otherwise after a new connection succeeds; if that setup
        // fails the query does not run and detailsListener is not called.
        runWhenSetupReady(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skus).setType(skuType);
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                                skuDetailsList != null) {
                            synchronized (skuDetailsMap) {
                                for (SkuDetails details : skuDetailsList) {
                                    DebugLog.log("BillingManager", "querySkuDetailsResult: " + details);
                                    // The cache is filled before the caller's listener runs, so
                                    // getPrice already works inside that callback.
                                    skuDetailsMap.put(details.getSku(), details);
                                }
                            }
                        }
                        // Called for every response, failures and a null list included.
                        detailsListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        });
    }

    public int getSetupResponseCode() {
        return setupResponseCode;
    }

    private void handlePurchase(final Purchase purchase) {
        // The payload carries whatever user id BillingState holds at this moment, plus the
        // purchase SKU.
        final DeveloperPayload info = new DeveloperPayload();
        info.uid = BillingState.UID;
        info.sku = purchase.getSku();

        DebugLog.log(
                "BillingManager",
                String.format(
                        "handlePurchase: isAcknowledged=%b, getPurchaseState=%d, json=%s",
                        purchase.isAcknowledged(),
                        purchase.getPurchaseState(),
                        purchase.getOriginalJson())
        );

        // Pending and other non-purchased states stop here with no consume, acknowledge or
        // listener call.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            // No good purchase - no processing
            return;
        }

        // One-time products are consumed so they can be bought again; subscriptions are
        // acknowledged instead.
        if (!isSubscription(purchase)) {
            ConsumeParams consumeParams = ConsumeParams
                    .newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .setDeveloperPayload(info.encode())
                    .build();

            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult result, String purchaseToken) {
                    // Code 0 is OK; only then is the purchase recorded and reported.
                    if (result.getResponseCode() == 0) {
                        ownedPurchases.add(purchase);
                        listener.onPurchaseCompleted(purchase);
                    }
                }
            });
        } else {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .setDeveloperPayload(info.encode())
                    .build();

            billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult result) {
                            // Here the purchase is recorded and reported whatever the acknowledge
                            // result is.
                            ownedPurchases.add(purchase);
                            listener.onPurchaseCompleted(purchase);
                        }
                    }
            );
        }

        // Logged right after the async request is issued, before its callback has run.
        DebugLog.log("BillingManager", "Got a verified purchase: " + purchase +
                " Signature\uff1a" + purchase.getSignature() + purchase.dN());
    }

    public boolean isSubscription(Purchase purchase) {
        // Uses the cached type when details exist, otherwise the SKU prefix: with no details,
        // "subs_month" counts as a subscription and "coins_100" does not.
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(), BillingClient.SkuType.SUBS);
            }
            return purchase.getSku().startsWith("subs_");
        }
    }

    private void processPurchaseHistory(Purchase.PurchasesResult result) {
        // Reached only from the history callback. It replays the records through
        // onPurchasesUpdated with an OK code, so each is consumed or acknowledged again and the
        // listener receives OK.
        if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            DebugLog.log("BillingManager", "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad - quitting");
            return;
        }

        DebugLog.log("BillingManager", "Query inventory was successful.");

        // Cleared so that the set is rebuilt from this replay's callbacks.
        ownedPurchases.clear();
        BillingResult.Builder responseBuilder = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK);
        onPurchasesUpdated(responseBuilder.build(), result.getPurchasesList());
    }

    public boolean areSubscriptionsSupported2() {
        // Asks the current client, so billingClient must not be null here.
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            DebugLog.log("BillingManager", "areSubscriptionsSupported() got an error response: " +
                    billingResult.getResponseCode());
        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    // Runs on setup complete callback
    public void queryPurchaseHistoryAsync(final @BillingClient.SkuType String type) {
        runWhenSetupReady(new Runnable() {
            @Override
            public void run() {
                // Subscription history is skipped entirely when the feature check fails.
                if (type.equals(BillingClient.SkuType.SUBS)) {
                    if (!areSubscriptionsSupported2()) {
                        return;
                    }
                }

                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
                        try {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases = new ArrayList<>();
                                for (PurchaseHistoryRecord historyRecord : list) {
                                    // Each record becomes a Purchase from its JSON and signature,
                                    // so handlePurchase treats history like fresh purchases.
                                    purchases.add(new Purchase(historyRecord.getOriginalJson(), historyRecord.getSignature()));
                                }
                                Purchase.PurchasesResult purchaseResult = new Purchase.PurchasesResult(result, purchases);
                                DebugLog.log("BillingManager", "onPurchaseHistoryResponse: " + result +
                                        " list = " + purchaseResult.getPurchasesList());
                                processPurchaseHistory(purchaseResult);
                            } else {
                                Log.d("BillingManager", String.format("queryPurchaseHistoryAsync responseCode %d: %s", result.getResponseCode(), result.getDebugMessage()));
                            }
                        } catch(Exception e) {
                            // Any exception while rebuilding or handling records is printed and
                            // goes no further.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void startSetup(final Runnable onSetupFinished) {
        // Each call opens the connection again with its own callback. setupComplete is set before
        // the callback runs but setupResponseCode only after, so inside the first callback
        // isSetupSuccessful still sees -1 and returns false.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int response = billingResult.getResponseCode();
                DebugLog.log("BillingManager", "Setup finished. Response code: " + response);

                if (response == BillingClient.BillingResponseCode.OK) {
                    // Oh yeah, ready to roll!
                    setupComplete = true;
                    if (onSetupFinished != null) {
                        onSetupFinished.run();
                    }
                }
                setupResponseCode = response;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect clears only setupComplete; setupResponseCode keeps its last value,
                // so isSetupSuccessful can stay true.
                setupComplete = false;
            }
        });
    }

    private void runWhenSetupReady(Runnable preFinish) {
        if (setupComplete) {
            preFinish.run();
        } else {
            // When not connected, the work becomes the setup callback of a fresh connection
            // attempt.
            startSetup(preFinish);
        }
    }

    /**
     * Implemented by BillingViewModel.
     */
    public interface PurchaseListener {
        void onInventoryReady();

        void onPurchaseCompleted(Purchase purchase);

        void onBillingResponse(int responseCode);
    }
}
