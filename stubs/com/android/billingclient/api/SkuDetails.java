// Stand-in for the Google Play Billing library (not available here): a product's details; dQ() is the original price.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final String originalPrice;

    SkuDetails(String sku, String type, String price, String originalPrice) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.originalPrice = originalPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String dQ() {
        return originalPrice;
    }
}
