// Stand-in for the Tapjoy SDK (not available here): connects on the main looper when given a key.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
    private static volatile boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, String> flags, TJConnectListener listener) {
        // Any non-empty key connects here without contacting Tapjoy's servers as the real SDK
        // does, and isConnected reports only that result.
        boolean ok = !TextUtils.isEmpty(sdkKey);
        Log.i("Tapjoy", "connect key=" + sdkKey + " flags=" + flags + (ok ? " -> connected" : " -> failed"));
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = ok;
            if (ok) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
