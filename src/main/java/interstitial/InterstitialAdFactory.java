/*
 * Makes the interstitial for a platform, or null when there is none.
 */
package interstitial;

import android.content.Context;

public abstract class InterstitialAdFactory {
    public abstract AdEvent createAd(Context context, int platform, String posId);
}
