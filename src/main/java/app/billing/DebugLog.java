/*
 * Sends debug messages to the Android log while DEBUG is on.
 */
package app.billing;

import android.util.Log;

class DebugLog {

    private static boolean DEBUG = true;

    public static void log( String tag, String msg ) {
        if ( !DEBUG )
            return;

        Log.d(tag, msg);
    }
}
