package com.dravorio.apopnum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

// Starts the app as a phone's launcher would, on Robolectric as its Android host, and prints what it reached and its log.
// Not a test: run it with the README's start command.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 12 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Activity reached: " + game.getClass().getName() + ", resumed, launcher finished: " + launcher.isFinishing());
    }
}
