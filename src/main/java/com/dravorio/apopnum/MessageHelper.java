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
    private static Runnable shareRunnable;
    public static String shareTargetPackage = strings.StringResolver.resolve(new byte[]{}, "");
    public static final String SHARE_EXTRA_KEY = strings.StringResolver.resolve(new byte[]{}, "");
    private static String primaryMimeType = strings.StringResolver.resolve(new byte[]{}, "");
    private static String secondaryMimeType = strings.StringResolver.resolve(new byte[]{}, "");
    private static boolean shareReady = false;
    private static final Handler mainHandler = new Handler();

    public static void copyToClipboard(Context context, String str, String str2) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(strings.StringResolver.resolve(new byte[]{}, ""));
        ClipData clipDataNewPlainText = ClipData.newPlainText(strings.StringResolver.resolve(new byte[]{}, ""), str);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipDataNewPlainText);
            if (!TextUtils.isEmpty(str2)) {
                Toast.makeText(context, str2, 0).show();
            }
        }
    }

    public static boolean shareText(Activity activity, String str, String str2) {
        Intent intentCreateShareIntent;
        if (activity == null) {
            return false;
        }
        if (str != null) {
            intentCreateShareIntent = findShareTarget(activity, str);
        } else {
            intentCreateShareIntent = createShareIntent(activity, primaryMimeType);
        }
        if (intentCreateShareIntent == null) {
            return false;
        }
        intentCreateShareIntent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), str2);
        activity.startActivityForResult(Intent.createChooser(intentCreateShareIntent, activity.getText(R.string.app_name)), 10);
        resetShareFlag(activity);
        return true;
    }

    private static void resetShareFlag(Activity activity) {
        shareReady = false;
        startShare();
    }

    private static Intent createShareIntent(Context context, String str) {
        Intent intent = new Intent(strings.StringResolver.resolve(new byte[]{}, ""));
        intent.setType(str);
        intent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.putExtra(strings.StringResolver.resolve(new byte[]{}, ""), context.getString(R.string.app_name));
        intent.addFlags(268435456);
        return intent;
    }

    public static Intent findShareTarget(Context context, String str) {
        Intent intentCreateShareIntent = createShareIntent(context, primaryMimeType);
        List<ResolveInfo> listQueryIntentActivities = context.getPackageManager().queryIntentActivities(intentCreateShareIntent, 0);
        Intent intentCreateShareIntent2 = createShareIntent(context, secondaryMimeType);
        List<ResolveInfo> listQueryIntentActivities2 = context.getPackageManager().queryIntentActivities(intentCreateShareIntent2, 0);
        listQueryIntentActivities2.addAll(listQueryIntentActivities);
        for (ResolveInfo resolveInfo : listQueryIntentActivities2) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (TextUtils.equals(str, activityInfo.packageName)) {
                if (TextUtils.equals(str, shareTargetPackage)) {
                    intentCreateShareIntent = createShareIntent(context, primaryMimeType);
                } else {
                    intentCreateShareIntent = new Intent(intentCreateShareIntent2);
                }
                intentCreateShareIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                return intentCreateShareIntent;
            }
        }
        return null;
    }

    public static boolean isShareReady() {
        return shareReady;
    }

    // Marks the share as ready once the delay has passed
    public static void startShare() {
        recycle();
        shareRunnable = new Runnable() {
            @Override
            public void run() {
                MessageHelper.shareReady = true;
            }
        };
        mainHandler.postDelayed(shareRunnable, 3500L);
    }

    public static void recycle() {
        if (shareRunnable != null) {
            mainHandler.removeCallbacks(shareRunnable);
            shareRunnable = null;
        }
    }
}
