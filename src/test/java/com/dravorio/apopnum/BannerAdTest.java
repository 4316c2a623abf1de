/*
 * Tests the bottom banner shown inside the Unity player view. Showing adds one holder after the
 * player's existing children; the holder contains a slot for the ad, a loading view that goes
 * hidden and an ad view that goes visible. resetAdConfig replaces the holder with a new one, and
 * hiding removes it. Other tests cover an AdMob banner that loads again and a failing platform
 * that hands the banner to the final platform list.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;

import app.config.AdPools;
import app.config.InterstitialInitializer;

// The bottom banner in the player view, loaded through the banner registry and shown in its holder; removed again.
public class BannerAdTest extends AppHost {

    /**
     * Both static platform lists are reset after each test, since tests here change them before
     * start.
     */
    @After
    public void restorePlatforms() {
        AppStrings.bannerPlatforms = new int[]{211};
        AppStrings.bannerFinalPlatforms = new int[]{211};
    }

    @Test
    public void bannerIsShownInThePlayerHiddenAndRemadeOnReset() {
        start();
        InterstitialInitializer.extraParams.put("", "banner-unit");
        // The player is the first child of the content view; its child count before the show is
        // the index where the banner holder will land.
        ViewGroup player = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        int views = player.getChildCount();
        game.apopnum_showBannerAdView();
        idle(0);
        View banner = player.getChildAt(views);
        ViewGroup slot = banner.findViewById(R.id.ad_banner_view);
        assertEquals(1, slot.getChildCount());
        assertEquals(View.GONE, banner.findViewById(R.id.ad_loading_view).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.ad_view).getVisibility());
        assertTrue(log("TopOn").contains("banner show banner-unit"));
        // a click is told as a click: the load and the impression are not reported again
        int events = log("Umeng").size();
        slot.getChildAt(0).performClick();
        idle(0);
        assertTrue(log("TopOn").contains("banner click banner-unit"));
        assertEquals(events, log("Umeng").size());

        // After the reset exactly one holder remains at that index, but it is a different view
        // object, so reset rebuilt the holder rather than keeping the old one or adding a second.
        game.resetAdConfig();
        idle(0);
        assertEquals(views + 1, player.getChildCount());
        assertNotSame(banner, player.getChildAt(views));

        game.apopnum_hideBannerAdView();
        idle(0);
        assertEquals(views, player.getChildCount());
    }

    @Test
    public void anAdMobBannerThatLoadsAgainStaysShown() {
        AppStrings.bannerPlatforms = new int[]{2};
        start();
        AdPools.bannerPool.unitIds.put("", "admob-banner");
        game.apopnum_showBannerAdView();
        idle(0);
        ViewGroup slot = game.findViewById(R.id.ad_banner_view);
        ((AdView) slot.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        idle(0);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.ad_loading_view).getVisibility());
    }

    @Test
    public void aFailedPlatformPassesTheBannerOnToTheFinalTry() {
        AppStrings.bannerPlatforms = new int[]{2};
        start();
        // An empty AdMob unit makes platform 2 fail with no fill, so the banner passes to the
        // final try, which loads and shows the TopOn unit.
        AdPools.bannerPool.unitIds.put("", "");
        InterstitialInitializer.extraParams.put("", "banner-unit");
        game.apopnum_showBannerAdView();
        idle(0);
        assertTrue(log("AdMob").contains("banner load  -> failed 3 no fill"));
        assertEquals("banner load banner-unit -> loaded", log("TopOn").get(0));
        assertTrue(log("TopOn").contains("banner show banner-unit"));
    }
}
