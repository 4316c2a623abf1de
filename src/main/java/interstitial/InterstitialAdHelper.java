/*
 * init and registerFactory must run before any placement is used. preload requests every listed
 * ad, isLoaded and show take the first ready one, and show also keeps a minimum gap between shows
 * set by setInterval. Ads live in one static map keyed by placement, then platform, so all calls
 * share them.
 */
package interstitial;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.ConfigCache;

// Interstitials by placement: one ad per platform, made by the registered factory, shown in ConfigCache order.
public class InterstitialAdHelper {
    static final List<AdEventListener> listeners = new ArrayList<>();
    private static final Map<String, Map<Integer, AdEvent>> ads = new HashMap<>();
    private static Context context;
    private static int[] platforms;
    private static InterstitialAdFactory factory;
    /**
     * Zero until setInterval, so shows are not throttled before then.
     */
    private static long intervalMillis;
    /**
     * Updated only when show reports success.
     */
    private static long lastShown;

    public static void init(Context context, int[] platforms) {
        InterstitialAdHelper.context = context;
        InterstitialAdHelper.platforms = platforms;
    }

    public static void registerFactory(InterstitialAdFactory factory) {
        InterstitialAdHelper.factory = factory;
    }

    public static void addEventListener(AdEventListener listener) {
        listeners.add(listener);
    }

    public static void setInterval(int seconds) {
        // E.g. 30 gives 30000 ms; the long literal keeps large values from overflowing int.
        intervalMillis = seconds * 1000L;
    }

    public static void preload(String placement) {
        for (AdEvent ad : ads(placement)) ad.loadAd();
    }

    public static boolean isLoaded(String placement) {
        return ready(placement) != null;
    }

    public static void show(String placement) {
        // E.g. an interval of 30000 ms and a last show 10 s ago: returns without showing or
        // telling anyone.
        if (System.currentTimeMillis() - lastShown < intervalMillis) return;
        AdEvent ad = ready(placement);
        // A show returning false leaves the timer alone, so the next call can try again.
        if (ad != null && ad.show()) lastShown = System.currentTimeMillis();
    }

    private static AdEvent ready(String placement) {
        for (AdEvent ad : ads(placement)) {
            if (ad.isAdReady()) return ad;
        }
        return null;
    }

    // The placement's ads in ConfigCache order; one loaded longer ago than its platform's lifetime is replaced and loaded anew.
    private static List<AdEvent> ads(String placement) {
        Map<Integer, AdEvent> byPlatform = ads.get(placement);
        if (byPlatform == null) ads.put(placement, byPlatform = new HashMap<>());
        List<AdEvent> list = new ArrayList<>();
        for (int platform : ConfigCache.order(platforms)) {
            AdEvent ad = byPlatform.get(platform);
            boolean expired = ad != null && ad.loaded && ConfigCache.expired(platform, ad.loadedAt);
            // The expired ad is recycled and its replacement loads at once, unlike an ad new to a
            // platform, which waits for preload.
            if (expired) ad.recycle();
            if (ad == null || expired) {
                ad = factory.createAd(context, platform, placement);
                if (ad == null) continue;
                ad.platform = platform;
                byPlatform.put(platform, ad);
                if (expired) ad.loadAd();
            }
            list.add(ad);
        }
        return list;
    }
}
