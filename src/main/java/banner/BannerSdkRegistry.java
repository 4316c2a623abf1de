/*
 * Static setup (init, registerFactory, addListener) must come before attach, since attach uses the
 * factory and both platform arrays. request stores the placement, then attach builds the holder
 * and the queue and starts loading. Each banner's onLoaded, onFailed and onClicked come back here
 * through the registry link set in loadNext: a failure recycles that banner and tries the next
 * platform, a load binds and shows it in the holder. notifyShown counts the show in ConfigCache,
 * which changes later orderings once a limit is reached.
 */
package banner;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import c.ConfigCache;

// Loads a placement's banner platform after platform, in ConfigCache order, until one loads, and shows it in the
// holder of the attached view; the second platform list of init is the final try, after the first list all failed.
public class BannerSdkRegistry {
    /**
     * Static, so each registry's events reach every listener added.
     */
    private static final List<BannerListener> listeners = new ArrayList<>();
    private static Context context;
    private static int[] platforms;
    private static int[] finalPlatforms;
    private static BannerAdFactory factory;
    private String placement;
    private boolean controlViewList;
    private View view;
    private AdHolder holder;
    private BannerAdInfo ad;
    /**
     * The first list's platforms then the final list's, each ordered by ConfigCache; next is the
     * index to try and finalFrom the index where the final list starts.
     */
    private List<Integer> queue;
    private int next;
    private int finalFrom;

    public static void init(Context context, int[] platforms, int[] finalPlatforms) {
        BannerSdkRegistry.context = context;
        BannerSdkRegistry.platforms = platforms;
        BannerSdkRegistry.finalPlatforms = finalPlatforms;
    }

    public static void registerFactory(BannerAdFactory factory) {
        BannerSdkRegistry.factory = factory;
    }

    public static void addListener(BannerListener listener) {
        listeners.add(listener);
    }

    public BannerSdkRegistry request(String placement, boolean controlViewList) {
        this.placement = placement;
        this.controlViewList = controlViewList;
        return this;
    }

    public void attach(View view) {
        this.view = view;
        holder = factory.createHolder(this, view, controlViewList);
        queue = ConfigCache.order(platforms);
        // E.g. platforms {1,2} both under limit and finalPlatforms {3} give a queue of three with
        // finalFrom 2, so only platform 3 is created with finalTry true.
        finalFrom = queue.size();
        queue.addAll(ConfigCache.order(finalPlatforms));
        next = 0;
        loadNext();
    }

    private void loadNext() {
        // When the queue is spent nothing more happens; listeners have only the per-banner
        // failures.
        if (next >= queue.size()) return;
        boolean finalTry = next >= finalFrom;
        int platform = queue.get(next++);
        ad = factory.createAd(context, platform, placement, finalTry);
        // The factory has no banner for this platform, so the next one is tried at once; each
        // skipped platform adds one level of recursion.
        if (ad == null) {
            loadNext();
            return;
        }
        // The back-link must be set before loadAd so the banner's callbacks reach this registry.
        ad.registry = this;
        ad.platform = platform;
        ad.loadAd(new AdConfig());
    }

    void onLoaded(BannerAdInfo ad) {
        for (BannerListener l : listeners) l.onBannerLoaded(view, ad);
        // Set before binding so a later holder.recycle releases this banner.
        holder.currentAd = ad;
        ad.bindHolder(holder);
        ad.showInHolder(holder);
    }

    void onFailed(BannerAdInfo ad, int code, String message) {
        for (BannerListener l : listeners) l.onBannerLoadFailed(view, ad, code, message);
        // Recycling clears the banner's registry link, so late callbacks from it are ignored while
        // the next platform loads.
        ad.recycle();
        loadNext();
    }

    void onClicked(BannerAdInfo ad) {
        for (BannerListener l : listeners) l.onBannerClicked(view, ad);
    }

    public void notifyShown(View view, BannerAdInfo ad) {
        // Counting the show here is what lets ConfigCache.order leave the platform out once it
        // reaches its limit.
        ConfigCache.countShow(ad.platform);
        for (BannerListener l : listeners) l.onBannerImpression(view, ad);
    }

    public void recycle() {
        // onBannerClosed goes out only when a banner was placed in the holder.
        if (holder != null && holder.currentAd != null) {
            for (BannerListener l : listeners) l.onBannerClosed(view, holder.currentAd);
        }
        if (ad != null) ad.recycle();
        if (holder != null) holder.recycle();
        // Both references are dropped, so reusing this registry needs another attach.
        ad = null;
        holder = null;
    }
}
