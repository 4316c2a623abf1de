/*
 * Makes, per platform code, the banners BannerSdkRegistry loads (null means skip that platform)
 * and the holders that show them.
 */
package banner;

import android.content.Context;
import android.view.View;

public abstract class BannerAdFactory {
    public abstract BannerAdInfo createAd(Context context, int platform, String posId, boolean finalTry);

    public abstract AdHolder createHolder(BannerSdkRegistry presenter, View view, boolean controlViewList);
}
