/*
 * Tests the app's start and what depends on it. start opens the game with the Unity player, a
 * splash inside it and a tagged splash on the decor view, and finishes the launcher. Other tests
 * check that a launcher built while App.isfetchedIDFA is false waits for the flag, along with the
 * network and push broadcasts and splash removal. Tests that build a launcher themselves first
 * wait for the ad-id fetch, which sets the flag, so the fetch cannot set it in the middle of the
 * test.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.dravorio.apopnum.sdk.upush.SlideyFbNotificationBroadcast;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// The start, the network broadcast, the push broadcast and the splash; the launcher's wait for the ad id.
public class StartTest extends AppHost {

    @Test
    public void startOpensTheGameWithItsPlayerSplashAndSdks() throws Exception {
        start();
        assertTrue(launcher.get().isFinishing());
        ViewGroup player = (ViewGroup) game.findViewById(android.R.id.content);
        UnityPlayer unity = (UnityPlayer) player.getChildAt(0);
        assertEquals(1, unity.getChildCount());
        assertNotNull(game.getWindow().getDecorView().findViewWithTag(""));
        // Start leaves two Unity messages; pause, stop and destroy add three more, and after
        // destroy billing no longer reports itself initialised.
        assertEquals(2, log("Unity").size());
        assertTrue(log("Umeng").get(0).startsWith("init "));
        assertTrue(log("Umeng").contains("onEvent id="));
        assertTrue(game.apopnum_isBillingInitSuccess());
        awaitAdIdFetch();
        assertTrue(App.isfetchedIDFA);

        gameController.pause().stop().destroy();
        assertEquals(5, log("Unity").size());
        // The Offerwall log's second line is the pause, passed on when the activity pauses.
        assertEquals("onPause UnityPlayerActivity", log("Offerwall").get(1));
        assertFalse(game.apopnum_isBillingInitSuccess());
    }

    @Test
    public void hideSplashRemovesBothSplashesAndTheTimerTheOverlay() {
        start();
        UnityPlayer unity = (UnityPlayer) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // By 10600 ms the splash inside the player has been removed on a timer, but the decor
        // splash stays until the game calls hideSplashPage.
        idle(10_600);
        assertEquals(0, unity.getChildCount());
        assertNotNull(game.getWindow().getDecorView().findViewWithTag(""));

        game.apopnum_hideSplashPage();
        idle(0);
        assertNull(game.getWindow().getDecorView().findViewWithTag(""));
    }

    @Test
    public void launcherWaitsForTheAdIdThenOpensTheGame() throws Exception {
        awaitAdIdFetch();
        App.isfetchedIDFA = false;
        ActivityController<AppActivity> waiting = Robolectric.buildActivity(AppActivity.class).setup();
        // With the flag false, nothing starts within 1000 ms; once the flag is true, the game
        // starts within the next 200 ms.
        idle(1000);
        assertNull(shadowOf(waiting.get()).getNextStartedActivity());
        App.isfetchedIDFA = true;
        idle(200);
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(waiting.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherStopsWaitingAfterTenTries() throws Exception {
        awaitAdIdFetch();
        App.isfetchedIDFA = false;
        ActivityController<AppActivity> waiting = Robolectric.buildActivity(AppActivity.class).setup();
        // With the flag never set, nothing starts by 1800 ms, yet by 2000 ms the launcher has
        // stopped waiting and opened the game anyway.
        idle(1800);
        assertNull(shadowOf(waiting.get()).getNextStartedActivity());
        idle(200);
        assertNotNull(shadowOf(waiting.get()).getNextStartedActivity());
    }

    @Test
    public void networkChangeTellsUnityTheConnectedState() {
        start();
        // The broadcast reaches the app's network receiver, which sends Unity true while a network
        // is active and false once the active network info is null.
        App.instance.sendBroadcast(new Intent(""));
        idle(0);
        assertEquals("UnitySendMessage .(true)", last(log("Unity")));

        shadowOf((ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        App.instance.sendBroadcast(new Intent(""));
        idle(0);
        assertEquals("UnitySendMessage .(false)", last(log("Unity")));
    }

    @Test
    public void pushOfTypeTenReportsAndOpensTheGameTypeElevenOnlyLogs() {
        start();
        int events = log("Umeng").size();
        // The push type is sent as an int extra: 11 starts nothing and sends no event, while 10
        // sends one Umeng event and opens UnityPlayerActivity.
        App.instance.sendBroadcast(new Intent(App.instance, SlideyFbNotificationBroadcast.class).putExtra("", 11));
        idle(0);
        assertNull(shadowOf(App.instance).getNextStartedActivity());
        assertEquals(events, log("Umeng").size());

        App.instance.sendBroadcast(new Intent(App.instance, SlideyFbNotificationBroadcast.class).putExtra("", 10));
        idle(0);
        Intent opened = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(events + 1, log("Umeng").size());
    }

    private static String last(java.util.List<String> lines) {
        return lines.get(lines.size() - 1);
    }
}
