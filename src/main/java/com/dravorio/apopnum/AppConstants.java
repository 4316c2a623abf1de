/*
 * Holds app-wide string values, each produced by StringResolver.resolve when the class is first
 * initialized, plus a fixed port string. The five keys are final. The URL and SDK key fields are
 * mutable statics, so other code can reassign them after initialization.
 */
package com.dravorio.apopnum;

public class AppConstants {
    public static final String KEY_ONE = strings.StringResolver.resolve(new byte[]{}, "");
    public static final String KEY_TWO = strings.StringResolver.resolve(new byte[0], "");
    public static final String KEY_THREE = strings.StringResolver.resolve(new byte[]{}, "");
    public static final String KEY_FOUR = strings.StringResolver.resolve(new byte[]{}, "");
    public static final String KEY_FIVE = strings.StringResolver.resolve(new byte[]{}, "");
    public static String urlPrimary = strings.StringResolver.resolve(new byte[]{}, "");
    public static String urlSecondary = strings.StringResolver.resolve(new byte[]{}, "");
    public static String urlTertiary = strings.StringResolver.resolve(new byte[]{}, "");
    public static String urlQuaternary = strings.StringResolver.resolve(new byte[]{}, "");
    public static String tapjoySdkKey = strings.StringResolver.resolve(new byte[]{}, "");
    public static String offerwallAppKey = strings.StringResolver.resolve(new byte[]{}, "");
    /**
     * The port is kept as the string "8006", built from the integer 8006.
     */
    public static final String PORT = String.valueOf(8006);

    static {
        // Static initializers run in textual order, so this block runs after the field initializer
        // for tapjoySdkKey and overwrites it, but only when AppUtils.isDisabled() returns false.
        if (!AppUtils.isDisabled()) {
            tapjoySdkKey = strings.StringResolver.resolve(new byte[]{}, "");
        }
    }
}
