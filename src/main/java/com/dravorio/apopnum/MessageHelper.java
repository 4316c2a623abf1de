/*
 * Copies text to the clipboard and launches share choosers, either generic or aimed at one
 * installed package. A static readiness flag and a delayed callback on a shared Handler work
 * together. After each launched share the flag is cleared, then set again 3.5 seconds later.
 * isShareReady lets callers check whether that delay has passed.
 */
package com.dravorio.apopnum;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

public class MessageHelper {
    /**
     * Only the most recently scheduled readiness callback is kept here, so recycle can cancel it.
     */
    private static Runnable shareRunnable;
    public static String shareTargetPackage = strings.StringResolver.resolve(new byte[]{}, "");
    public static final String SHARE_EXTRA_KEY = strings.StringResolver.resolve(new byte[]{}, "");
    private static String primaryMimeType = strings.StringResolver.resolve(new byte[]{}, "");
    private static String secondaryMimeType = strings.StringResolver.resolve(new byte[]{}, "");
    private static boolean shareReady = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class. It
     * throws if that thread has none.
     */
    private static final Handler mainHandler = new Handler();

    /**
     * The tip toast is shown only when a clipboard service was obtained and the tip is non-empty.
     * A null service skips both the copy and the toast.
     */
    public static void copyToClipboard(Context context, String text, String tip) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(strings.StringResolver.resolve(new byte[]{}, ""));
        ClipData clipData = ClipData.newPlainText(strings.StringResolver.resolve(new byte[]{}, ""), text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            if (!TextUtils.isEmpty(tip)) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false for a null activity, or when a named package has no matching share activity. A
     * null packageName falls back to a generic intent with the primary MIME type, which lets the
     * system list every handler.
     */
    public static boolean shareText(Activity activity, String packageName, String text) {
        Intent shareIntent;
        if (activity == null) {
            return false;
        }
        if (packageName != null) {
            shareIntent = findShareTarget(activity, packageName);
        } else {
            shareIntent = createShareIntent(activity, primaryMimeType);
        }
        if (shareIntent == null) {
            return false;
        }
        shareIntent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), text);
        // The chooser is started with request code 10, so the activity's onActivityResult sees
        // that code.
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getText(R.string.app_name)), 10);
        // Runs only after the chooser has been started. It clears readiness and restarts the 3500
        // ms timer.
        resetShareFlag(activity);
        return true;
    }

    private static void resetShareFlag(Activity activity) {
        shareReady = false;
        startShare();
    }

    /**
     * Both extras receive the app name. FLAG_ACTIVITY_NEW_TASK is added so the intent can also be
     * started from a non-Activity context.
     */
    private static Intent createShareIntent(Context context, String mimeType) {
        Intent intent = new Intent(strings.StringResolver.resolve(new byte[]{}, ""));
        intent.setType(mimeType);
        intent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Queries handlers for both MIME types and walks the secondary-type results first, because
     * primary results are appended after them. If a package handles both types, its secondary-type
     * entry matches first. The returned intent uses the primary type when the package equals
     * shareTargetPackage, and otherwise a copy of the secondary intent. Either way it is pinned to
     * the matched activity's component. Returns null when no handler belongs to packageName.
     */
    public static Intent findShareTarget(Context context, String packageName) {
        Intent shareIntent = createShareIntent(context, primaryMimeType);
        List<ResolveInfo> primaryTargets = context.getPackageManager().queryIntentActivities(shareIntent, 0);
        Intent secondaryIntent = createShareIntent(context, secondaryMimeType);
        List<ResolveInfo> targets = context.getPackageManager().queryIntentActivities(secondaryIntent, 0);
        targets.addAll(primaryTargets);
        for (ResolveInfo resolveInfo : targets) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (TextUtils.equals(packageName, activityInfo.packageName)) {
                if (TextUtils.equals(packageName, shareTargetPackage)) {
                    shareIntent = createShareIntent(context, primaryMimeType);
                } else {
                    shareIntent = new Intent(secondaryIntent);
                }
                shareIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                return shareIntent;
            }
        }
        return null;
    }

    /**
     * Stays false from a share launch until the delayed callback runs, and stays false
     * indefinitely if recycle cancels it first.
     */
    public static boolean isShareReady() {
        return shareReady;
    }

    // Marks the share as ready once the delay has passed
    public static void startShare() {
        // Cancelling first means repeated calls never leave an earlier callback that would set the
        // flag before the newest 3500 ms delay ends.
        recycle();
        shareRunnable = new Runnable() {
            @Override
            public void run() {
                MessageHelper.shareReady = true;
            }
        };
        mainHandler.postDelayed(shareRunnable, 3500L);
    }

    /**
     * Cancels a pending readiness callback without touching the flag, so a cleared flag stays
     * false.
     */
    public static void recycle() {
        if (shareRunnable != null) {
            mainHandler.removeCallbacks(shareRunnable);
            shareRunnable = null;
        }
    }
}
