/*
 * A lazily created singleton: init sends one event with the installer package name, then sets a
 * flag in shared preferences so later launches skip it.
 */
package com.dravorio.apopnum;

import android.content.Context;

import app.util.EventTracker;
import strings.StringResolver;

// Reports the platform's install source once, as an event.
public class InstallReferrerTracker {
    private static final String EVENT = StringResolver.resolve(new byte[]{}, "");
    private static final String REPORTED_KEY = StringResolver.resolve(new byte[]{}, "");
    private static InstallReferrerTracker instance;

    public static synchronized InstallReferrerTracker getInstance() {
        if (instance == null) {
            instance = new InstallReferrerTracker();
        }
        return instance;
    }

    public void init(Context context) {
        // The preference file and the key share one name; a true flag means the event already went
        // out.
        if (context.getSharedPreferences(REPORTED_KEY, Context.MODE_PRIVATE).getBoolean(REPORTED_KEY, false)) {
            return;
        }
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer is sent as the text null, through String.valueOf.
        EventTracker.onEvent(context, EVENT, String.valueOf(installer));
        // apply writes asynchronously, and the flag is set only after the event call returns.
        context.getSharedPreferences(REPORTED_KEY, Context.MODE_PRIVATE).edit().putBoolean(REPORTED_KEY, true).apply();
    }
}
