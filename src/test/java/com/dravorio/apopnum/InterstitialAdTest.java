/*
 * Tests one interstitial placement from start to finish: a unit id in UnityAdBridge's config, an
 * interval of 1, a preload, then shows. A second show straight after the first is dropped, even
 * though the ad still reports loaded. A show after sleeping 1000 ms goes through, as the TopOn
 * show count moving from 1 to 2 records.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

import app.config.UnityAdBridge;

// Interstitials through InterstitialAdHelper, its factory and the TopOn adapter, no sooner than the interval.
public class InterstitialAdTest extends AppHost {

    @Test
    public void interstitialLoadsShowsTellsUnityAndKeepsTheInterval() throws Exception {
        start();
        UnityAdBridge.extraConfig.put("", "inter-unit");
        game.apopnum_setIntstitlAdInterval(1);
        game.apopnum_preLoadInterstitialAd("level_end");
        idle(0);
        assertTrue(game.apopnum_isPreLoadIntersititialAd("level_end"));
        int told = log("Unity").size();
        game.apopnum_showInterstitialAd("level_end");
        idle(0);
        assertEquals(1, Collections.frequency(log("TopOn"), "interstitial show inter-unit"));
        assertTrue(log("Unity").size() > told);

        assertTrue(game.apopnum_isPreLoadIntersititialAd("level_end"));
        game.apopnum_showInterstitialAd("level_end");
        idle(0);
        assertEquals(1, Collections.frequency(log("TopOn"), "interstitial show inter-unit"));
        Thread.sleep(1000);
        game.apopnum_showInterstitialAd("level_end");
        idle(0);
        assertEquals(2, Collections.frequency(log("TopOn"), "interstitial show inter-unit"));
    }
}
