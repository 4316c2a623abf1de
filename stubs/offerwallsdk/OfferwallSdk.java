// Stand-in for the offerwall SDK (not available here): ready on the main looper when given a key; show() only logs.
package offerwallsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import callbacks.OfferwallListener;
import errors.OfferwallError;

public class OfferwallSdk {
    private static String userId;
    private static OfferwallListener listener;
    private static volatile boolean available;

    public enum AdType {
        OFFERWALL
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String appKey, AdType... types) {
        boolean ok = !TextUtils.isEmpty(appKey);
        Log.i("Offerwall", "init key=" + appKey + " user=" + userId + " types=" + Arrays.toString(types) + (ok ? " -> ready" : " -> failed"));
        new Handler(Looper.getMainLooper()).post(() -> {
            available = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onInit(true);
                listener.onOfferwallReady();
            } else {
                listener.onInitError(new OfferwallError("no app key"));
                listener.onOfferwallNotReady();
            }
        });
    }

    public static void setListener(OfferwallListener l) {
        listener = l;
    }

    public static void onPause(Activity activity) {
        Log.i("Offerwall", "onPause " + activity.getClass().getSimpleName());
    }

    public static void onResume(Activity activity) {
        Log.i("Offerwall", "onResume " + activity.getClass().getSimpleName());
    }

    public static boolean isOfferwallAvailable() {
        return available;
    }

    public static void show() {
        if (!available) {
            if (listener != null) {
                listener.onShowError(new OfferwallError("offerwall not available"));
            }
            return;
        }
        Log.i("Offerwall", "show offerwall user=" + userId);
    }
}
