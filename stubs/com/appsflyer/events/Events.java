// Stand-in for the attribution SDK's event module (not available here): logs its init.
package com.appsflyer.events;

import android.content.Context;
import android.util.Log;

public class Events {

    public static void init(Context context) {
        Log.i("AppsFlyer", "Events.init");
    }
}
