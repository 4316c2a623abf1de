// Stand-in for the attribution SDK's log switch (not available here): logs what it is given.
package com.appsflyer;

import android.util.Log;

public class LogTools {

    public static void setIsDebug(boolean debug) {
        Log.i("AppsFlyer", "LogTools.setIsDebug " + debug);
    }
}
