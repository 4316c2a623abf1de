// Stand-in for the Google Play Billing library (not available here): product query callback.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList);
}
