/*
 * Tests how the ad limit config sent by the game reorders and caps the banner platforms, and how
 * it expires a loaded rewarded video. restorePlatforms resets the static banner platform list
 * after each test, so later tests again start with one platform. Each test starts the app through
 * AppHost and puts unit ids into static maps before asking for an ad.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

import app.config.AdPools;
import app.config.InterstitialInitializer;

// The ad limit config that the game sets, and the registries honouring its priority, show limit and lifetime.
// The config's field names are hidden strings (""), so one number gives a platform all three.
public class AdConfigTest extends AppHost {

    @After
    public void restorePlatforms() {
        AppStrings.bannerPlatforms = new int[]{211};
    }

    /**
     * The platform list is set before start so it is in place when the app starts; each map then
     * gets a banner unit, whose loads are logged under AdMob and TopOn.
     */
    private void startWithTwoBannerPlatforms() {
        AppStrings.bannerPlatforms = new int[]{211, 2};
        start();
        AdPools.bannerPool.unitIds.put("", "admob-banner");
        InterstitialInitializer.extraParams.put("", "topon-banner");
    }

    @Test
    public void priorityPutsAPlatformFirstUntilItsShowLimit() {
        startWithTwoBannerPlatforms();
        // A limit of 1 for platform 2 puts it first for one show. The first banner loads under
        // AdMob alone; after hiding and showing again, AdMob's load count stays at 1 and TopOn
        // loads instead.
        game.apopnum_setAdLimitConfig("{\"2\":{\"\":1}}");
        game.apopnum_showBannerAdView();
        idle(0);
        assertEquals("banner load admob-banner -> loaded", log("AdMob").get(log("AdMob").size() - 1));
        assertTrue(log("TopOn").isEmpty());

        game.apopnum_hideBannerAdView();
        game.apopnum_showBannerAdView();
        idle(0);
        assertEquals(1, Collections.frequency(log("AdMob"), "banner load admob-banner -> loaded"));
        assertEquals("banner load topon-banner -> loaded", log("TopOn").get(0));
    }

    @Test
    public void aConfigThatIsNotJsonClearsThePreviousOne() {
        startWithTwoBannerPlatforms();
        game.apopnum_setAdLimitConfig("{\"2\":{\"\":1}}");
        // A string that is not JSON replaces the earlier limits with none, so platform 2 is no
        // longer put first and the banner reaches TopOn.
        game.apopnum_setAdLimitConfig("limits");
        game.apopnum_showBannerAdView();
        idle(0);
        assertEquals("banner load topon-banner -> loaded", log("TopOn").get(0));
    }

    @Test
    public void aLoadedVideoPastItsLifetimeIsLoadedAnew() throws Exception {
        start();
        AdPools.rewardedPool.unitIds.put("", "video-unit");
        game.apopnum_setAdLimitConfig("{\"211\":{\"\":1}}");
        game.apopnum_preLoadVideoAd("revive");
        idle(0);
        assertTrue(game.apopnum_isPreLoadVideoAdSuccess("revive"));
        // Sleeping 1100 ms lets the loaded video's lifetime of 1 run out, so the check reports
        // false. A second AdMob load follows, finished by the next idle, which makes the check
        // true again.
        Thread.sleep(1100);
        assertFalse(game.apopnum_isPreLoadVideoAdSuccess("revive"));
        idle(0);
        assertTrue(game.apopnum_isPreLoadVideoAdSuccess("revive"));
        assertEquals(2, Collections.frequency(log("AdMob"), "rewarded load video-unit -> loaded"));
    }
}
