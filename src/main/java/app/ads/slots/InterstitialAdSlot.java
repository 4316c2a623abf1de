/*
 * Adapts an InterstitialAdapter to one placement. It supplies a name and gives the base class the
 * interstitial pool's unit-ID map, which UnityAdBridge's static block fills.
 */
package app.ads.slots;

import android.content.Context;

import ads2.InterstitialAdapter;
import app.config.AdPools;
import strings.StringResolver;

import java.util.Map;

// 插屏广告
public class InterstitialAdSlot extends InterstitialAdapter {
    public InterstitialAdSlot(Context context, String placementKey) {
        super(context, placementKey);
    }

    @Override
    public String getName() {
        return StringResolver.decode(new byte[]{}, "");
    }

    @Override
    protected Map<String, String> getConfigMap() {
        // The pool's own map is returned rather than a copy, so the base class sees every entry
        // put there.
        return AdPools.interstitialPool.unitIds;
    }
}
