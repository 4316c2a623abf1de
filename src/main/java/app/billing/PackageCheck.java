/*
 * Reports whether the running app's package name exactly matches either of two fixed names.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

public final class PackageCheck {
    public static boolean isAllowedApp(Context context) {
        return TextUtils.equals("com.sampledev.kotlin.trivialdrive", context.getPackageName()) ||
                TextUtils.equals("com.tape.luyin", context.getPackageName());
    }
}
