/*
 * Static app state taken from the launching activity, its application context and class, plus one
 * message callback; they stay null until init and setMessageCallback run.
 */
package core;

import android.app.Activity;
import android.content.Context;

import callback.MessageCallback;

public class AppGlobals {
    public static Context appContext;
    public static Class<? extends Activity> launchActivityClass;
    public static MessageCallback messageCallback;

    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
        launchActivityClass = activity.getClass();
    }

    public static void setMessageCallback(MessageCallback callback) {
        messageCallback = callback;
    }
}
