/*
 * Subclasses wrap an SDK: they supply getUnitId, showAd and isAdReady and call the protected
 * on-methods as SDK events arrive. requestAd resets state and marks a request under way; onLoaded
 * or onError ends it, and onError is dropped when no request is pending, so a request reports at
 * most one failure. Each event goes first to the global f.FullscreenListener list, then to the
 * listener of the registry in owner, which FullscreenSdkRegistry sets. platform and loadedAt feed
 * ConfigCache's show counting and expiry.
 */
package fullscreen;

import android.app.Activity;
import android.text.TextUtils;

import c.ConfigCache;

// One rewarded ad of one ad platform for one placement; its events go to the global listeners and its registry's listener.
public abstract class FullscreenAd {
    protected Activity activity;
    public String slotId;
    protected String adUnitId;
    protected boolean loaded;
    protected boolean requesting;
    /**
     * Set only by recycle, after which isLoadingState reports false.
     */
    private boolean recycled;
    private String name;
    private String adTag;
    int platform;
    long loadedAt;
    /**
     * Replaced each time a registry lists this ad, so events go to the registry that last asked
     * for it.
     */
    FullscreenSdkRegistry owner;

    public FullscreenAd(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public abstract String getUnitId();

    public abstract void showAd();

    public abstract boolean isAdReady();

    public void requestAd() {
        // The unit id is read again at each request.
        adUnitId = getUnitId();
        // Cleared so the registry's expiry check skips this ad until it loads again.
        loaded = false;
        requesting = true;
    }

    // An empty unit id fails the request at once (a later no-fill from the SDK finds no request under way).
    protected void onRequested() {
        if (TextUtils.isEmpty(adUnitId)) onError(0, "");
    }

    protected boolean isLoadingState() {
        return !recycled;
    }

    public void recycle() {
        recycled = true;
    }

    private FullscreenListener listener() {
        // With no owner yet, only the global listeners hear the event.
        return owner == null ? null : owner.listener;
    }

    protected void onLoaded() {
        loaded = true;
        requesting = false;
        // ConfigCache.expired compares this time with the platform's lifetime.
        loadedAt = System.currentTimeMillis();
        for (f.FullscreenListener l : FullscreenSdkRegistry.listeners) l.onFullscreenLoaded(this);
        if (listener() != null) listener().onAdLoaded(this);
    }

    protected void onError(int code, String message) {
        // Stray or repeated errors, e.g. an SDK no-fill after onRequested already failed, are
        // dropped here.
        if (!requesting) return;
        requesting = false;
        for (f.FullscreenListener l : FullscreenSdkRegistry.listeners) l.onFullscreenLoadFailed(this);
        if (listener() != null) listener().onAdFailed(this, code, message);
    }

    protected void onOpened() {
        // A shown ad no longer counts as loaded, so it cannot expire and be replaced.
        loaded = false;
        // Each opening counts toward the platform's show limit used by ConfigCache.order.
        ConfigCache.countShow(platform);
        for (f.FullscreenListener l : FullscreenSdkRegistry.listeners) l.onFullscreenImpression(this);
        if (listener() != null) listener().onAdShow(this);
    }

    protected void onLeftApplication() {
        for (f.FullscreenListener l : FullscreenSdkRegistry.listeners) l.onFullscreenClicked(this);
        if (listener() != null) listener().onAdClick(this);
    }

    // The reward is given for a video watched through, so it is also its completion.
    protected void onRewarded() {
        for (f.FullscreenListener l : FullscreenSdkRegistry.listeners) l.onFullscreenRewarded(this);
        if (listener() != null) {
            listener().onRewardVerify(this);
            listener().onVideoComplete(this);
        }
    }

    protected void onClosed() {
        for (f.FullscreenListener l : FullscreenSdkRegistry.listeners) l.onFullscreenClosed(this);
        if (listener() != null) listener().onAdClose(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getNetwork() {
        // The network is the name given through setName.
        return getName();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        // Zero unless a subclass overrides it.
        return 0;
    }

    public String getPosId() {
        return slotId;
    }
}
