/*
 * A BannerAdapter subclass that gives its base class the banner pool's unit-ID map, which
 * InterstitialInitializer's static block fills, plus a name from StringResolver.
 */
package app.ads.slots;

import android.content.Context;

import ads2.BannerAdapter;
import app.config.AdPools;
import strings.StringResolver;

import java.util.Map;

// 展示广告
public class RewardedAdSlot extends BannerAdapter {
    public RewardedAdSlot(Context context, String placementKey) {
        super(context, placementKey);
    }

    @Override
    protected Map<String, String> getConfigMap() {
        return AdPools.bannerPool.unitIds;
    }

    @Override
    public String getName() {
        return StringResolver.decode(new byte[]{}, "");
    }

}
