/*
 * Bridges a rewarded fullscreen ad to Unity: showAd installs a listener, then shows a ready ad or
 * loads one and shows it on arrival. The callbacks onAdLoaded, onAdClick, onRewardVerify and
 * onAdClose forward messages to Unity. showAd and the callbacks share pendingShow, which marks a
 * show waiting on a load, and rewardEarned, which video completion sets and close reads. Closing
 * recycles the registry.
 */
package ads;

import android.app.Activity;

import com.dravorio.apopnum.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import fullscreen.FullscreenAd;
import fullscreen.FullscreenListener;
import fullscreen.FullscreenSdkRegistry;
import logging.Logger;
import strings.StringResolver;

public class RewardAdController {
    private String TAG = StringResolver.resolve(new byte[]{}, "");
    private Activity activity;
    private FullscreenSdkRegistry loader = null;
    private boolean rewardEarned = false;
    /**
     * Passed to the registry and sent as the payload of every Unity message.
     */
    private String unityObjectName = "";
    /**
     * Set when showAd finds no ready ad; onAdLoaded then shows, and onAdShow or onAdFailed clear
     * it.
     */
    private boolean pendingShow = false;

    public RewardAdController(Activity activity, String unityObjectName) {
        this.activity = activity;
        this.unityObjectName = unityObjectName;
        this.loader = new FullscreenSdkRegistry(unityObjectName);
    }

    /**
     * posId is ignored, and this class sets a listener only in showAd, so loads finishing before
     * then get no callbacks from here.
     */
    public void loadAd(String posId) {
        loader.load();
    }

    public boolean isAdReady(String posId) {
        if (loader == null) return false;
        return loader.isReady();
    }

    public void showAd(String posId) {
        registerListener();
        if (this.isAdReady(posId)) {
            loader.show();
        } else {
            // show as soon as the requested ad arrives
            pendingShow = true;
            loader.load();
        }
    }

    private void registerListener() {
        // A fresh listener replaces the old one on each show, and the reward flag resets so an
        // earlier completion cannot count for this show.
        rewardEarned = false;
        loader.setListener(new FullscreenListener() {
            @Override
            public void onAdLoaded(FullscreenAd adapter) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, ""));
                UnitySendMessage(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""), unityObjectName);
                if (pendingShow) {
                    loader.show();
                }
            }

            @Override
            public void onAdShow(FullscreenAd adapter) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, ""));
                pendingShow = false;

            }

            @Override
            public void onAdFailed(FullscreenAd adapter, int code, String message) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, "") + code + StringResolver.resolve(new byte[]{}, "") + message);
                // onAdLoadFailed runs before pendingShow is cleared, so Unity gets a message only
                // when a show was waiting on this load.
                onAdLoadFailed(adapter.getPosId());
                pendingShow = false;

            }

            @Override
            public void onRewardVerify(FullscreenAd adapter) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, ""));
                UnitySendMessage(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""), unityObjectName);

            }

            @Override
            public void onVideoComplete(FullscreenAd adapter) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, ""));
                // Only recorded here; the matching Unity message is sent on close, not on
                // completion.
                rewardEarned = true;
            }

            @Override
            public void onAdClick(FullscreenAd adapter) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, ""));
                UnitySendMessage(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""), unityObjectName);
            }

            @Override
            public void onAdClose(FullscreenAd adapter) {
                Logger.v(TAG, StringResolver.resolve(new byte[]{}, ""));
                onAdClosed();
            }
        });
    }

    public void recycle() {
        if (loader != null) {
            loader.recycle();
        }
    }

    private void onAdClosed() {
        Logger.v(TAG, StringResolver.resolve(new byte[]{}, "") + rewardEarned);
        // A close after a completed video sends one extra message first, then the close message is
        // sent either way and the registry recycled.
        if (rewardEarned) {
            UnitySendMessage(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""), unityObjectName);
        }
        UnitySendMessage(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""), unityObjectName);
        recycle();
    }

    private void onAdLoadFailed(String err) {
        Logger.v(TAG, StringResolver.resolve(new byte[]{}, "") + err + StringResolver.resolve(new byte[]{}, "") + pendingShow);
        if (pendingShow) {
            UnitySendMessage(StringResolver.resolve(new byte[]{}, ""), StringResolver.resolve(new byte[]{}, ""), unityObjectName);
        }

    }

    private void UnitySendMessage(String objectName, String methodName, String message) {
        // Messages are dropped silently until directorInitSuccess is true.
        if (UnityPlayerActivity.directorInitSuccess) {
            UnityPlayer.UnitySendMessage(objectName, methodName, message);
        }
    }
}
