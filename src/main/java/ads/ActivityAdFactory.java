/*
 * Maps a platform code to a fullscreen ad for an Activity; codes 2, 211 and 217 all build an
 * ads2.RewardedAdapter.
 */
package ads;

import android.app.Activity;

import fullscreen.FullscreenAd;
import fullscreen.FullscreenAdFactory;

public class ActivityAdFactory extends FullscreenAdFactory {
    @Override
    public FullscreenAd createAd(Activity context, int platform, String posId) {
        switch (platform) {
            case 2:
                return new ads2.RewardedAdapter(context, posId);
            case 211:
                return new ads2.RewardedAdapter(context, posId);
            case 217:
                return new ads2.RewardedAdapter(context, posId);
        }
        // Other codes return null, which callers must check.
        return null;
    }
}
