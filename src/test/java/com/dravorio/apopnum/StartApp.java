package com.dravorio.apopnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

// Starts the app as a phone's launcher would, on Robolectric as its Android host, and prints what it reached and its log.
// Not a test: run it with the README's start command.
public class StartApp extends AppHost {
    @Test
    public void run() {
        // Every log line goes to stdout, so the run prints what the app logged.
        ShadowLog.stream = System.out;
        start();
        System.out.println("Activity reached: " + game.getClass().getName() + ", resumed, launcher finished: " + launcher.get().isFinishing());
    }
}
