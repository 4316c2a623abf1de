// Stand-in for the Google Play Billing library (not available here): a billing service that answers UNPAID unless a test says otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Products, owned purchases and the paid outcome are static and shared by every client, while the
 * real library asks the Play Store.
 */
public class BillingClient {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean purchasePaid;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    // For tests only: makes the service know a product.
    public static synchronized void addTestProduct(String sku, @SkuType String type, String price, String originalPrice) {
        products.put(sku, new SkuDetails(sku, type, price, originalPrice));
    }

    // For tests only: true makes billing flows end paid, false (the default) unpaid.
    public static synchronized void setTestPurchasePaid(boolean paid) {
        purchasePaid = paid;
    }

    // For tests only: makes the user own a purchase of this product; returns it.
    public static synchronized Purchase addTestOwnedPurchase(String sku, @SkuType String type) {
        Purchase purchase = newPurchase(sku, type);
        owned.add(purchase);
        return purchase;
    }

    // For tests only: forgets all products, owned purchases and the paid outcome.
    public static synchronized void resetTestState() {
        products.clear();
        owned.clear();
        purchasePaid = false;
    }

    private static Purchase newPurchase(String sku, String type) {
        try {
            return new Purchase(new JSONObject().put("productId", sku).put("type", type)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The real builder throws when no purchases listener is set, but this one checks nothing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always ends OK and onBillingServiceDisconnected is never called, while the real
        // service can fail or drop the connection.
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(ok());
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                SkuDetails details = products.get(sku);
                if (details != null && details.getType().equals(params.type)) {
                    found.add(details);
                }
            }
        }
        post(() -> responseListener.onSkuDetailsResponse(ok(), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.skuDetails;
        boolean paid;
        synchronized (BillingClient.class) {
            if (details == null || !products.containsKey(details.getSku())) {
                return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available");
            }
            paid = purchasePaid;
        }
        post(() -> {
            if (paid) {
                // A paid purchase is never added to the owned list, so history queries miss it,
                // and an unpaid flow is reported as USER_CANCELED.
                listener.onPurchasesUpdated(ok(), Collections.singletonList(newPurchase(details.getSku(), details.getType())));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not paid"), null);
            }
        });
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        // Consume and acknowledge always succeed and change nothing here: the purchase stays in
        // the owned list and no acknowledged flag is set.
        post(() -> responseListener.onConsumeResponse(ok(), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    public void queryPurchaseHistoryAsync(@SkuType String type, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (type.equals(purchase.json.optString("type"))) {
                    records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                }
            }
        }
        post(() -> responseListener.onPurchaseHistoryResponse(ok(), records));
    }
}
