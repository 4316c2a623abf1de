/*
 * Callbacks through which billing code reports detail loads, response codes and finished
 * purchases.
 */
package app.billing;

public interface BillingListener {
    void onBillingQueryItemDetailsFinished();

    void onBillingPurchasesResult(int result);

    void onBillingIapPurchased(String json, String signature);

    void onBillingSubscribePurchased(String json);
}
