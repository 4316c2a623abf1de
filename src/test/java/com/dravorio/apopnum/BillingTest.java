/*
 * Tests billing against BillingClient's test state, which AppHost resets before each test.
 * Products and owned purchases are registered before start, and setTestPurchasePaid decides
 * whether a purchase flow ends paid. Every purchase or history result that reaches the game adds
 * one line to the Unity log, so each test counts Unity lines before and after a call.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

// Product prices, purchases that end unpaid unless paid, subscriptions apart from in-app items, and history.
public class BillingTest extends AppHost {

    @Test
    public void pricesOfKnownProductsAndAPurchaseThatEndsUnpaidUnlessPaid() {
        // addTestProduct takes the price and then the original price; the two getters below read
        // them back in that order.
        BillingClient.addTestProduct("gems_100", BillingClient.SkuType.INAPP, "$0.99", "$1.99");
        start();
        game.apopnum_queryBillingProductDetails("{\"productIds\":[\"gems_100\",\"gems_999\"],\"productType\":\"inapp\"}");
        idle(0);
        assertTrue(game.apopnum_isBillingInitSuccess());
        assertEquals("$0.99", game.apopnum_getBillingProductPrice("gems_100"));
        assertEquals("$1.99", game.apopnum_getBillingProductOriginalPrice("gems_100"));
        // A product that was queried but that the store does not know gets an empty price, not
        // null.
        assertEquals("", game.apopnum_getBillingProductPrice("gems_999"));

        int told = log("Unity").size();
        game.apopnum_launchBillingFlow("gems_100");
        idle(0);
        // Without a paid purchase, the flow ends with a Canceled toast and sends nothing to Unity.
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(told, log("Unity").size());

        BillingClient.setTestPurchasePaid(true);
        game.apopnum_launchBillingFlow("gems_100");
        idle(0);
        assertEquals(told + 1, log("Unity").size());
    }

    @Test
    public void subscriptionsAreQueriedAndReportedApartFromInAppItems() {
        BillingClient.addTestProduct("vip_month", BillingClient.SkuType.SUBS, "$4.99", "$9.99");
        BillingClient.setTestPurchasePaid(true);
        start();
        // A subs product queried as inapp gets no price, and buying it sends nothing; only the
        // subs query below gives it a price and lets it be bought.
        game.apopnum_queryBillingProductDetails("{\"productIds\":[\"vip_month\"],\"productType\":\"inapp\"}");
        idle(0);
        assertEquals("", game.apopnum_getBillingProductPrice("vip_month"));
        int told = log("Unity").size();
        game.apopnum_launchBillingFlow("vip_month");
        idle(0);
        assertEquals(told, log("Unity").size());

        game.apopnum_queryBillingProductDetails("{\"productIds\":[\"vip_month\"],\"productType\":\"subs\"}");
        idle(0);
        assertEquals("$4.99", game.apopnum_getBillingProductPrice("vip_month"));
        game.apopnum_launchBillingFlow("vip_month");
        idle(0);
        String message = log("Unity").get(told);
        // The message to Unity carries the purchase as JSON, including the product id and this
        // app's package name.
        assertTrue(message, message.contains("\"productId\":\"vip_month\"") && message.contains("\"packageName\":\"com.dravorio.apopnum\""));
    }

    @Test
    public void purchaseHistoryReportsOwnedItemsOfQueriedProducts() {
        BillingClient.addTestProduct("gems_100", BillingClient.SkuType.INAPP, "$0.99", "$1.99");
        // coins_5 is owned but never queried; each of the two history calls below adds exactly one
        // Unity message.
        BillingClient.addTestOwnedPurchase("gems_100", BillingClient.SkuType.INAPP);
        BillingClient.addTestOwnedPurchase("coins_5", BillingClient.SkuType.INAPP);
        start();
        game.apopnum_queryBillingProductDetails("{\"productIds\":[\"gems_100\"],\"productType\":\"inapp\"}");
        idle(0);
        int told = log("Unity").size();
        game.apopnum_queryPurchaseHistory();
        idle(0);
        assertEquals(told + 1, log("Unity").size());
        game.apopnum_queryBillingPurchaseHistory();
        idle(0);
        assertEquals(told + 2, log("Unity").size());
    }
}
