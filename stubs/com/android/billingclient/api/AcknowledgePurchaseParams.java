// Stand-in for the Google Play Billing library (not available here): the purchase to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Token ignored here; the real params carry it.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public Builder setDeveloperPayload(String payload) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
