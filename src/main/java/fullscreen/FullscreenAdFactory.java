/*
 * Makes the rewarded ad for a platform, or null when there is none.
 */
package fullscreen;

import android.app.Activity;

public abstract class FullscreenAdFactory {
    public abstract FullscreenAd createAd(Activity context, int platform, String posId);
}
