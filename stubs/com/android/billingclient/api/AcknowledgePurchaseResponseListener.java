// Stand-in for the Google Play Billing library (not available here): acknowledge callback.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult result);
}
