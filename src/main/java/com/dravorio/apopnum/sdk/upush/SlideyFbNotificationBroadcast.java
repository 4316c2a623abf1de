/*
 * Handles notification broadcasts by reading a message and an integer type from the intent extras.
 * Type 10 records an event when the global app context is set, logs, and opens the configured
 * launch activity with the message. Type 11 only logs. Any other value is ignored, including -1
 * for a missing type.
 */
package com.dravorio.apopnum.sdk.upush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import core.AppGlobals;

import app.util.DebugLog;
import app.util.EventTracker;

public class SlideyFbNotificationBroadcast extends BroadcastReceiver {
    public static String EXTRA_TYPE = strings.StringResolver.resolve(new byte[]{}, "");
    public static String EXTRA_MESSAGE = strings.StringResolver.resolve(new byte[]{}, "");

    @Override
    public void onReceive(Context context, Intent intent) {
        int type;
        // This resolved value stays the default only when the extra is absent. An extra present
        // with a null value makes message null.
        String message = strings.StringResolver.resolve(new byte[]{}, "");
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            message = intent.getStringExtra(EXTRA_MESSAGE);
        }
        if (intent.hasExtra(EXTRA_TYPE)) {
            // The extra can exist but hold a non-int value. getIntExtra then also yields the -1
            // default.
            type = intent.getIntExtra(EXTRA_TYPE, -1);
        } else {
            type = -1;
        }
        switch (type) {
            case 10:
                if (AppGlobals.appContext != null) {
                    EventTracker.onEvent(AppGlobals.appContext, strings.StringResolver.resolve(new byte[]{}, ""), message);
                }
                DebugLog.d(strings.StringResolver.resolve(new byte[]{}, ""));
                startTargetActivity(context, message);
                break;
            case 11:
                DebugLog.d(strings.StringResolver.resolve(new byte[]{}, ""));
                break;
        }
    }

    /**
     * Does nothing when no launch activity class has been registered. An empty or null message
     * simply adds no extra.
     */
    private void startTargetActivity(Context context, String message) {
        if (AppGlobals.launchActivityClass != null) {
            Intent intent = new Intent(context, AppGlobals.launchActivityClass);
            if (!TextUtils.isEmpty(message)) {
                intent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), message);
            }
            // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP brings
            // an existing instance forward instead of stacking a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }
}
