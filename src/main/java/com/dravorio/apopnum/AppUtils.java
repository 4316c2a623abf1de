/*
 * Static helpers over App.instance: package and device facts, network, root, proxy and VPN checks
 * passed to app.util, resource flags, and actions such as copy, share, toast, mail and opening
 * store pages or apps. UI actions are posted to a main-looper handler, so callers may be on any
 * thread. Activity starts go through the private startActivity, which adds NEW_TASK because
 * App.instance is used as the context rather than an activity, and first checks that something
 * resolves the intent. share and openApp read AppCallbacks.resumedActivity, so they depend on that
 * tracking.
 */
package com.dravorio.apopnum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.umeng.commonsdk.UMConfigure;

import java.security.MessageDigest;
import java.util.Locale;

import app.util.RootDetector;

public class AppUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read anew on each call, with signatures included for getSignatureDigest; the app's own
     * package should always be found, so not-found becomes an unchecked exception.
     */
    private static PackageInfo packageInfo() {
        try {
            return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static String getLocale() {
        // The default Locale's toString, e.g. en_US.
        return Locale.getDefault().toString();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // the package that installed the app
    public static String getChannel() {
        String installer = App.instance.getPackageManager().getInstallerPackageName(App.instance.getPackageName());
        // Null when no installer is recorded, e.g. a sideloaded install, and returned as empty.
        return installer == null ? "" : installer;
    }

    public static String getNetworkName() {
        return app.util.AppUtils.getNetworkName(App.instance);
    }

    public static boolean isRoot() {
        return RootDetector.isRooted();
    }

    public static boolean isProxy() {
        return app.util.AppUtils.isProxy();
    }

    public static boolean isVpn() {
        return app.util.AppUtils.hasMatchingInterface();
    }

    public static String getUmid() {
        return UMConfigure.getUMIDString(App.instance);
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // SHA-256 of the first signing certificate, in hex
    public static String getSignatureDigest() {
        try {
            // Only the first signing certificate is hashed; any exception, such as no signatures,
            // yields an empty string.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(packageInfo().signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the 32-byte SHA-256 gives 64 characters; a
                // byte of -1 prints ff, and Locale.US keeps the digits ASCII.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isTestMode() {
        // True for debuggable builds, read from the application flags.
        return (App.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isConfigMatched() {
        // Both flags are boolean resources fixed in the build.
        return App.instance.getResources().getBoolean(R.bool.config_matched);
    }

    public static boolean isDisabled() {
        return App.instance.getResources().getBoolean(R.bool.disabled);
    }

    // copies the text, telling the tip
    public static void copyToClipboard(final String text, final String tip) {
        // Posted to the main thread, where clipboard and toast work must run.
        mainHandler.post(() -> MessageHelper.copyToClipboard(App.instance, text, tip));
    }

    // shares the text from the resumed activity
    public static void share(final String content) {
        // The resumed activity is read when the post runs, so it may be null if no activity is
        // resumed at that moment.
        mainHandler.post(() -> MessageHelper.shareText(AppCallbacks.resumedActivity, null, content));
    }

    public static void showToast(final String text) {
        mainHandler.post(() -> Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show());
    }

    public static void sendFeedbackEmail(Activity activity, String email, int subjectRes, String text, String inviteCode, String extra) {
        // SENDTO with a mailto URI limits the choice to mail apps and fills in the address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectRes));
        // The body is the text, a newline, then the invite code and extra joined with no
        // separator.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + inviteCode + extra);
        startActivity(intent);
    }

    public static void openStoreOrUrl(String packageName) {
        // The market URI works when a store app handles it; otherwise the store's web page opens
        // in a browser.
        if (!startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            openUrl("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    // an empty url opens the app's own store page
    public static void openPackageOrUrl(String url) {
        if (url == null || url.isEmpty()) {
            openStoreOrUrl(App.instance.getPackageName());
        } else {
            openUrl(url);
        }
    }

    public static void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isInstalled(String packageName) {
        return app.util.AppUtils.isAppInstalled(App.instance, packageName);
    }

    public static void openApp(String packageName) {
        // Falls back to the application context when no activity is resumed.
        app.util.AppUtils.launchApp(AppCallbacks.resumedActivity != null ? AppCallbacks.resumedActivity : App.instance, packageName);
    }

    private static boolean startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no handler, startActivity would throw, so false is returned instead; openStoreOrUrl
        // relies on that to fall back.
        if (intent.resolveActivity(App.instance.getPackageManager()) == null) {
            return false;
        }
        App.instance.startActivity(intent);
        return true;
    }
}
