// Stand-in for the Google Play Billing library (not available here): consume callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult result, String purchaseToken);
}
