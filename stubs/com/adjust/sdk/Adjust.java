// Stand-in for the Adjust SDK (not available here): logs the calls (tag "Adjust"), one adid per install.
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static String adid;

    public static synchronized void onCreate(AdjustConfig config) {
        Log.i("Adjust", "onCreate token=" + config.token + " environment=" + config.environment);
        SharedPreferences prefs = config.context.getSharedPreferences("adjust_stub", Context.MODE_PRIVATE);
        adid = prefs.getString("adid", null);
        if (adid == null) {
            // The adid is made locally at onCreate and saved, while the real SDK gets its adid
            // from its server, so its getAdid can return null at first.
            adid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("adid", adid).apply();
        }
    }

    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }

    public static synchronized String getAdid() {
        return adid;
    }
}
