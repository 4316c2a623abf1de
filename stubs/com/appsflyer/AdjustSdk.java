// Stand-in for the attribution SDK's Adjust init (not available here): logs what it is given.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AdjustSdk {

    public static void init(Context context, String token) {
        Log.i("AppsFlyer", "AdjustSdk.init token=" + token);
    }
}
