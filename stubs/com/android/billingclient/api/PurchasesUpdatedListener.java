// Stand-in for the Google Play Billing library (not available here): the billing flow outcome callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
