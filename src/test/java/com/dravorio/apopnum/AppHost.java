package com.dravorio.apopnum;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Plays the phone for the tests and the start: launches AppActivity as the launcher does, then the activity it opens.
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected ActivityController<AppActivity> launcher;
    protected ActivityController<UnityPlayerActivity> gameController;
    protected UnityPlayerActivity game;

    @Before
    public void resetStandIns() {
        // Test products and purchases carry over between tests unless they are cleared here.
        BillingClient.resetTestState();
    }

    protected UnityPlayerActivity start() {
        launcher = Robolectric.buildActivity(AppActivity.class).setup();
        Intent next = null;
        // The launcher opens the game after a wait, so this polls up to 12 × 200 ms = 2.4 s of
        // looper time, which is more than its ten 200 ms tries.
        for (int i = 0; i < 12 && next == null; i++) {
            idle(200);
            next = shadowOf(launcher.get()).getNextStartedActivity();
        }
        gameController = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup();
        game = gameController.get();
        // Runs whatever the game queued while it was created and resumed.
        idle(0);
        return game;
    }

    // Waits for the ad-id fetch that App.onCreate started on its own thread (it ends with its event).
    protected static void awaitAdIdFetch() throws InterruptedException {
        // Waits up to 250 × 20 ms = 5 s of real time and returns quietly if the event never comes.
        for (int i = 0; i < 250 && !log("Umeng").contains("onEvent id= label=true"); i++) Thread.sleep(20);
    }

    protected static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs what falls due; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The messages logged under the tag, oldest first.
    protected static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        // Only the message is kept, not the level or the time.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }
}
