/*
 * Supplies the banner framework with ads and holders: createAd picks an adapter by platform code,
 * and createHolder wraps each banner view in a BannerLoadingHolder.
 */
package ads;

import android.content.Context;
import android.view.View;

import banner.AdHolder;
import banner.BannerAdFactory;
import banner.BannerAdInfo;
import banner.BannerSdkRegistry;

public class AdFactory extends BannerAdFactory {
    @Override
    public BannerAdInfo createAd(Context context, int platform, String posId, boolean finalTry) {
        // Code 2 uses the ads2 adapter, codes 211 and 217 use the ads3 one, and any other code
        // returns null; finalTry is ignored.
        switch (platform) {
            case 2:
                return new ads2.BannerAdapter(context, posId);
            case 211:
                return new ads3.BannerAdapter(context, posId);
            case 217:
                return new ads3.BannerAdapter(context, posId);
        }
        return null;
    }

    @Override
    public AdHolder createHolder(BannerSdkRegistry presenter, View view, boolean controlViewList) {
        return new BannerLoadingHolder(presenter, view, controlViewList);
    }
}
