/*
 * Static wrappers over android.util.Log: v and verbose both log at verbose level, and e logs at
 * error level.
 */
package logging;

import android.util.Log;

public class Logger {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }
}
