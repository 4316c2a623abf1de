package com.dravorio.apopnum;

import android.app.Activity;
import android.app.Application;

// Keeps the resumed activity for what needs one (share, opening an app).
public class AppCallbacks implements ActivityCallbacks {
    public static Activity resumedActivity;

    @Override
    public void onAppCreate(Application application) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is still the one kept, so a newer resume is not
        // lost.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
