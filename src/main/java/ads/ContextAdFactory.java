/*
 * Maps a platform code to an interstitial ad: code 2 builds the ads2 adapter, codes 211 and 217
 * the ads3 one.
 */
package ads;

import android.content.Context;

import interstitial.AdEvent;
import interstitial.InterstitialAdFactory;

public class ContextAdFactory extends InterstitialAdFactory {
    @Override
    public AdEvent createAd(Context context, int platform, String posId) {
        switch (platform) {
            case 2:
                return new ads2.InterstitialAdapter(context, posId);
            case 211:
                return new ads3.InterstitialAdapter(context, posId);
            case 217:
                return new ads3.InterstitialAdapter(context, posId);
        }

        // Unknown codes yield null for the caller to handle.
        return null;
    }
}
