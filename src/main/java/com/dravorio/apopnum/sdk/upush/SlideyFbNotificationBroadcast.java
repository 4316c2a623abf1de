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
        int intExtra;
        String stringExtra = strings.StringResolver.resolve(new byte[]{}, "");
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            stringExtra = intent.getStringExtra(EXTRA_MESSAGE);
        }
        if (intent.hasExtra(EXTRA_TYPE)) {
            intExtra = intent.getIntExtra(EXTRA_TYPE, -1);
        } else {
            intExtra = -1;
        }
        switch (intExtra) {
            case 10:
                if (AppGlobals.appContext != null) {
                    EventTracker.onEvent(AppGlobals.appContext, strings.StringResolver.resolve(new byte[]{}, ""), stringExtra);
                }
                DebugLog.d(strings.StringResolver.resolve(new byte[]{}, ""));
                startTargetActivity(context, stringExtra);
                break;
            case 11:
                DebugLog.d(strings.StringResolver.resolve(new byte[]{}, ""));
                break;
        }
    }

    private void startTargetActivity(Context context, String str) {
        if (AppGlobals.launchActivityClass != null) {
            Intent intent = new Intent(context, AppGlobals.launchActivityClass);
            if (!TextUtils.isEmpty(str)) {
                intent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), str);
            }
            intent.setFlags(337641472);
            context.startActivity(intent);
        }
    }
}
