/*
 * Hooks for app creation and each activity's resume and pause.
 */
package com.dravorio.apopnum;

import android.app.Activity;
import android.app.Application;

public interface ActivityCallbacks {
    void onAppCreate(Application application);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
