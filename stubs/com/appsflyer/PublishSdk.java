// Stand-in for the attribution SDK's publish init (not available here): logs what it is given (not the secret).
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class PublishSdk {

    public static void init(Context context, String url, String key, String secret) {
        Log.i("AppsFlyer", "PublishSdk.init url=" + url + " key=" + key);
    }
}
