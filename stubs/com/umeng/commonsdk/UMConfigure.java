// Stand-in for the Umeng common SDK (not available here): logs the setup, keeps one device id per install.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("Umeng", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("Umeng", "setLogEnabled " + enabled);
    }

    public static synchronized String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("umid", null);
        // Here the id is a random UUID kept in local preferences, not one the real Umeng SDK
        // assigns.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("umid", id).apply();
        }
        return id;
    }
}
