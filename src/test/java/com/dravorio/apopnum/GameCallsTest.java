/*
 * Tests the apopnum_ methods the game calls on UnityPlayerActivity: device and app facts, the
 * player id, offerwalls, toasts and sharing, outgoing intents, analytics events and timed events.
 * Results are read back from return values, from static fields on App and BillingState, from
 * Robolectric's started-activity queues and from the Umeng, Offerwall, Tapjoy and Unity log tags.
 * handle registers a resolving activity for one URI so the link calls have an app to open it.
 */
package com.dravorio.apopnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import app.billing.BillingState;
import app.stats.EventTracker;

// The game's calls for facts, ids, offerwalls, sharing, links, analytics and timings.
public class GameCallsTest extends AppHost {

    @Test
    public void deviceAndAppFactsComeFromTheDeviceAndTheApp() {
        start();
        // The installer is set after start, yet apopnum_channel returns it, so the channel is not
        // read at start.
        App.instance.getPackageManager().setInstallerPackageName(App.instance.getPackageName(), "com.android.vending");
        assertEquals(1, game.apopnum_ver_code());
        assertEquals("1.0", game.apopnum_ver());
        assertEquals(Locale.getDefault().toString(), game.apopnum_lang());
        assertEquals(Locale.getDefault().getCountry(), game.apopnum_getCountry());
        assertEquals(Build.MANUFACTURER, game.apopnum_dev_fac());
        assertEquals(Build.MODEL, game.apopnum_dev_model());
        assertEquals(Build.VERSION.SDK_INT, game.apopnum_sdk_int());
        assertEquals(Build.VERSION.RELEASE, game.apopnum_os_ver());
        assertEquals("com.android.vending", game.apopnum_channel());
        assertEquals(game.apopnum_umid(), game.apopnum_umid());
        assertFalse(game.apopnum_umid().isEmpty());
        assertFalse(game.apopnum_aid().isEmpty());
        assertFalse(game.apopnum_isProxy());
        assertFalse(game.apopnum_debug());
        assertEquals("", game.apopnum_hash());
        assertEquals(2, game.apopnum_buildType());
        assertEquals("", game.apopnum_pg());
        assertTrue(game.apopnum_isNetworkAvailable());
    }

    @Test
    public void uidIsKeptAndOfferwallsAreMadeForIt() {
        start();
        // sendUID stores the id in both App and BillingState and sets up both offerwalls for that
        // user.
        game.apopnum_sendUID("player-7");
        idle(0);
        assertEquals("player-7", App.UID);
        assertEquals("player-7", BillingState.UID);
        assertTrue(log("Offerwall").toString().contains("user=player-7"));
        assertTrue(log("Tapjoy").get(0).contains("=player-7"));
        game.apopnum_clearAdWords();
        assertEquals("", game.apopnum_getAdWords());
        assertEquals("", game.apopnum_getFirebaseToken());
    }

    @Test
    public void offerwallsOpenOnceThePlayerIdIsSent() {
        AppConstants.offerwallAppKey = "wall-key";
        AppConstants.tapjoySdkKey = "tapjoy-key";
        start();
        // Before a uid is sent, opening the offerwall logs no show. Afterwards the ironSource and
        // Fyber calls each show the same offerwall for that user, so the show line is counted
        // twice.
        game.apopnum_openIronsource();
        idle(0);
        assertFalse(log("Offerwall").toString().contains("show"));
        game.apopnum_sendUID("player-7");
        idle(0);
        game.apopnum_openIronsource();
        game.apopnum_openFyber();
        idle(0);
        assertEquals(2, Collections.frequency(log("Offerwall"), "show offerwall user=player-7"));
        game.apopnum_openTayjor();
        idle(0);
        // The Tapjoy call ends with a content request as its latest Tapjoy log line.
        assertTrue(log("Tapjoy").get(log("Tapjoy").size() - 1).startsWith("requestContent"));
    }

    @Test
    public void shareOpensAChooserAndUnityHearsOfItOnResumeAfterTheDelay() {
        start();
        game.apopnum_toast("saved");
        // The toast is checked after share, so share itself must raise no toast; share starts a
        // chooser for a result.
        game.apopnum_share("join me");
        idle(0);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivityForResult().intent.getAction());

        // A resume 3000 ms after sharing does not tell Unity, while the one at 3500 ms does.
        idle(3000);
        gameController.pause().resume();
        assertFalse(log("Unity").contains("UnitySendMessage .(true)"));
        idle(500);
        gameController.pause().resume();
        assertTrue(log("Unity").contains("UnitySendMessage .(true)"));
    }

    @Test
    public void feedbackStoreAndLinksStartTheRightIntents() {
        start();
        ShadowPackageManager pm = shadowOf(App.instance.getPackageManager());
        handle(pm, "mailto:", "com.mail");
        handle(pm, "https://play.google.com/store/apps/details?id=" + App.instance.getPackageName(), "com.browser");
        handle(pm, "https://example.com/news", "com.browser");
        game.apopnum_feedback("uid");
        idle(0);
        // Feedback and the link calls are started from the application context, so their intents
        // are read from App.instance; openApp's intent is read from the activity.
        Intent mail = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(App.instance.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // rateStar opens the https store page while only that page has a handler; once a market
        // handler is registered, updateApp opens the market URI.
        game.apopnum_rateStar();
        idle(0);
        assertEquals("https", shadowOf(App.instance).getNextStartedActivity().getData().getScheme());
        handle(pm, "market://details?id=" + App.instance.getPackageName(), "com.android.vending");
        game.apopnum_updateApp("");
        idle(0);
        assertEquals("market", shadowOf(App.instance).getNextStartedActivity().getData().getScheme());
        game.apopnum_openWebPage("https://example.com/news");
        idle(0);
        assertEquals("https://example.com/news", shadowOf(App.instance).getNextStartedActivity().getDataString());

        // checkAppInstalled becomes true once the package has an activity with a main and launcher
        // filter, and openApp then starts that activity's component.
        assertFalse(game.apopnum_checkAppInstalled("com.friend.game"));
        ComponentName friend = new ComponentName("com.friend.game", "com.friend.game.Main");
        pm.addActivityIfNotPresent(friend);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(friend, launcher);
        assertTrue(game.apopnum_checkAppInstalled("com.friend.game"));
        game.apopnum_openApp("com.friend.game");
        idle(0);
        assertEquals(friend, shadowOf(game).getNextStartedActivity().getComponent());
    }

    @Test
    public void eventsReachAnalyticsAndARepeatedErrorIsReportedOnce() {
        start();
        // Each analytics call adds one Umeng log line; the sign-in is logged with the invite
        // code's hash code, while App.INVITE_CODE keeps the code as given.
        game.apopnum_onEvent("level_up");
        game.apopnum_onEventParam("stage", "3");
        game.apopnum_onEvent("shop", Collections.singletonMap("item", "gem"));
        game.apopnum_onEventValue("score", 420);
        game.apopnum_onProfileSignIn("INV1");
        assertTrue(log("Umeng").contains("onEvent id=level_up"));
        assertTrue(log("Umeng").contains("onEvent id=stage label=3"));
        assertTrue(log("Umeng").contains("onEvent id=shop map={item=gem}"));
        assertTrue(log("Umeng").contains("onEventValue id=score map=null value=420"));
        assertTrue(log("Umeng").contains("onProfileSignIn " + "INV1".hashCode()));
        assertEquals("INV1", App.INVITE_CODE);

        // A repeated error message is reported once, while a different message still gets its own
        // report.
        game.apopnum_reportError("boom");
        game.apopnum_reportError("boom");
        game.apopnum_reportError("bang");
        assertEquals(1, Collections.frequency(log("Umeng"), "reportError boom"));
        assertEquals(1, Collections.frequency(log("Umeng"), "reportError bang"));
    }

    @Test
    public void timedEventReachesTheListenerTheAppRegistersOnlyWithinItsRange() throws Exception {
        start();
        // Both timings run for 1100 ms. endTiming reports the elapsed milliseconds, at least 1100,
        // as an event value, while endTimingWithin with a bound of 1 reports nothing for boss.
        EventTracker.startTiming(game, "level");
        EventTracker.startTiming(game, "boss");
        Thread.sleep(1100);
        EventTracker.endTiming(game, "level");
        EventTracker.endTimingWithin(game, "boss", 1);
        String value = log("Umeng").get(log("Umeng").size() - 1);
        assertTrue(value, value.startsWith("onEventValue id=level map=null value="));
        assertTrue(Integer.parseInt(value.substring(value.lastIndexOf('=') + 1)) >= 1100);
        assertFalse(log("Umeng").toString().contains("id=boss"));
    }

    /**
     * Registers one resolving activity for an exact intent: mailto URIs use ACTION_SENDTO and
     * every other URI uses ACTION_VIEW, under a package named by pkg.
     */
    private static void handle(ShadowPackageManager pm, String uri, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        String action = uri.startsWith("mailto:") ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW;
        pm.addResolveInfoForIntent(new Intent(action, Uri.parse(uri)), info);
    }
}
