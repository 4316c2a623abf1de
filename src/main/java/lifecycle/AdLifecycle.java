package lifecycle;

import android.app.Activity;

import offerwallsdk.OfferwallSdk;

// Hands the activity's pause/resume to the ad SDKs that take it: of those used here, the offerwall SDK.
public class AdLifecycle {
    /**
     * Each call passes the activity straight through; nothing is kept here between pause and
     * resume.
     */
    public static void onPause(Activity activity) {
        OfferwallSdk.onPause(activity);
    }

    public static void onResume(Activity activity) {
        OfferwallSdk.onResume(activity);
    }
}
