/*
 * Writes log lines: log and d use one fixed tag resolved once at class load, while e takes its tag
 * from the caller.
 */
package app.util;

import android.util.Log;

import strings.StringResolver;

public class DebugLog {
    private static final String TAG = StringResolver.resolve(new byte[]{}, "");

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
