/*
 * A RewardedAdapter subclass for one placement. It sets a tag when constructed and looks up its
 * unit ID in the rewarded pool, which BannerInitializer's static block fills.
 */
package app.ads.slots;

import android.app.Activity;

import ads2.RewardedAdapter;
import app.config.AdPools;
import strings.StringResolver;

// 原生广告
public class NativeAdSlot extends RewardedAdapter {

    public NativeAdSlot(Activity activity, String placementKey) {
        super(activity, placementKey);
        setAdTag(StringResolver.decode(new byte[]{}, ""));
    }

    @Override
    public String getName() {
        return StringResolver.decode(new byte[]{}, "");
    }

    @Override
    public String getUnitId() {
        // slotId comes from the base class; a slot with no matching key yields null, as
        // HashMap.get does.
        return AdPools.rewardedPool.unitIds.get(slotId);
    }

}
