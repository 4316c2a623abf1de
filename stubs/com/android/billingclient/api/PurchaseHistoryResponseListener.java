// Stand-in for the Google Play Billing library (not available here): purchase history callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records);
}
