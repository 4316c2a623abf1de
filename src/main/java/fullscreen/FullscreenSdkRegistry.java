/*
 * Static setup (init with the activity and platform list, registerFactory, addListener) must come
 * before any registry lists its ads. Each instance views one placement's shared per-platform ads:
 * load requests all of them, isReady and show take the first ready one in ConfigCache order, and
 * recycle drops the whole placement for every registry. Listing the ads also makes this registry
 * their owner, so its listener hears their later events.
 */
package fullscreen;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.ConfigCache;

// Rewarded ads by placement: one ad per platform, made by the registered factory and shared by every registry of
// the placement; the registry that last used them hears their events.
public class FullscreenSdkRegistry {
    static final List<f.FullscreenListener> listeners = new ArrayList<>();
    /**
     * Placement, then platform code, to ad; shared by all registry instances.
     */
    private static final Map<String, Map<Integer, FullscreenAd>> ads = new HashMap<>();
    private static Activity activity;
    private static int[] platforms;
    private static FullscreenAdFactory factory;
    private final String placement;
    FullscreenListener listener;

    public FullscreenSdkRegistry(String placement) {
        this.placement = placement;
    }

    public static void init(Activity activity, int[] platforms) {
        FullscreenSdkRegistry.activity = activity;
        FullscreenSdkRegistry.platforms = platforms;
    }

    public static void registerFactory(FullscreenAdFactory factory) {
        FullscreenSdkRegistry.factory = factory;
    }

    public static void addListener(f.FullscreenListener listener) {
        listeners.add(listener);
    }

    /**
     * A throwaway registry with no listener owns the ads until another lists them, so meanwhile
     * their events reach only the global listeners.
     */
    public static void preload(String placement) {
        new FullscreenSdkRegistry(placement).load();
    }

    public void setListener(FullscreenListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Every platform's ad is requested again, loaded or not.
        for (FullscreenAd ad : ads()) ad.requestAd();
    }

    public boolean isReady() {
        for (FullscreenAd ad : ads()) {
            if (ad.isAdReady()) return true;
        }
        return false;
    }

    public void show() {
        List<FullscreenAd> list = ads();
        for (FullscreenAd ad : list) {
            if (ad.isAdReady()) {
                // Only the first ready ad is shown, in ConfigCache's priority order.
                ad.showAd();
                return;
            }
        }
        // With no ready ad only the global listeners hear of it, with the first listed ad or null
        // if none; this registry's listener gets nothing.
        for (f.FullscreenListener l : listeners) l.onFullscreenShowFailed(list.isEmpty() ? null : list.get(0), 0, "");
    }

    public void recycle() {
        // A later ads() call rebuilds the placement's map with fresh ads.
        Map<Integer, FullscreenAd> byPlatform = ads.remove(placement);
        if (byPlatform != null) {
            for (FullscreenAd ad : byPlatform.values()) ad.recycle();
        }
    }

    // The placement's ads in ConfigCache order; one loaded longer ago than its platform's lifetime is replaced and loaded anew.
    private List<FullscreenAd> ads() {
        Map<Integer, FullscreenAd> byPlatform = ads.get(placement);
        if (byPlatform == null) ads.put(placement, byPlatform = new HashMap<>());
        List<FullscreenAd> list = new ArrayList<>();
        for (int platform : ConfigCache.order(platforms)) {
            FullscreenAd ad = byPlatform.get(platform);
            // Only a loaded ad can expire; e.g. with a lifetime of 30000 ms, an ad loaded 40 s ago
            // is replaced.
            boolean expired = ad != null && ad.loaded && ConfigCache.expired(platform, ad.loadedAt);
            if (expired) ad.recycle();
            if (ad == null || expired) {
                ad = factory.createAd(activity, platform, placement);
                // Platforms the factory cannot serve are left out of the list.
                if (ad == null) continue;
                ad.platform = platform;
                byPlatform.put(platform, ad);
            }
            // Set on every listed ad, old or new, so the newest caller takes over the events.
            ad.owner = this;
            // Only replacements load here; an ad new to a platform waits for load.
            if (expired) ad.requestAd();
            list.add(ad);
        }
        return list;
    }
}
