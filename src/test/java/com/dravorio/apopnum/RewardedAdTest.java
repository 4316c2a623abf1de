/*
 * Tests the rewarded video. Without a unit id the preload fails, and showing sends Unity a message
 * naming the placement. With a unit, showing adds three Unity messages and leaves no loaded video
 * behind.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ads.RewardAdController;
import app.config.AdPools;
import app.config.UnityAdBridge;

// The rewarded video through RewardAdController and the fullscreen registry; reward and close reach Unity.
public class RewardedAdTest extends AppHost {

    @Test
    public void videoWithoutFillFailsToUnityAndALoadedOneRewardsAndCloses() {
        start();
        game.apopnum_preLoadVideoAd("revive");
        idle(0);
        assertFalse(game.apopnum_isPreLoadVideoAdSuccess("revive"));
        game.apopnum_showVideoAd("revive");
        idle(0);
        assertEquals("UnitySendMessage .(revive)", log("Unity").get(log("Unity").size() - 1));

        AdPools.rewardedPool.unitIds.put("", "video-unit");
        game.apopnum_preLoadVideoAd("revive");
        idle(0);
        assertTrue(game.apopnum_isPreLoadVideoAdSuccess("revive"));
        int told = log("Unity").size();
        game.apopnum_showVideoAd("revive");
        idle(0);
        assertTrue(log("AdMob").contains("rewarded show video-unit"));
        // the reward, the reward again on close, then the close
        assertEquals(told + 3, log("Unity").size());
        assertFalse(game.apopnum_isPreLoadVideoAdSuccess("revive"));
    }

    @Test
    public void aVideoAskedForBeforeItLoadedIsShownOnceItLoads() {
        start();
        AdPools.rewardedPool.unitIds.put("", "video-unit");
        // showAd is called on a fresh controller with no preload; the idle alone loads the video
        // and shows it, with no second call.
        new RewardAdController(game, UnityAdBridge.unityTarget).showAd("revive");
        idle(0);
        assertTrue(log("AdMob").contains("rewarded show video-unit"));
    }
}
