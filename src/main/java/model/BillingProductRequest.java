package model;

// The game's product query: {"productIds": [...], "productType": "inapp" | "subs"}
public class BillingProductRequest {
    public String[] productIds;
    /**
     * A subscription is found only when queried as "subs", never as "inapp".
     */
    public String productType;
}
