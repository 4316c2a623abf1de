package lifecycle;

import android.app.Activity;

// Hands the activity's pause/resume to the ad SDKs that take it: none of the ones used here does, and the
// ad registries keep no state that depends on it.
public class AdLifecycle {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
