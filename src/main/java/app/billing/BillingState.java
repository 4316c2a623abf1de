/*
 * Static state shared by the API, view model and manager.
 */
package app.billing;

import android.app.Activity;

public class BillingState {
    public static Activity activity;
    public static BillingListener listener;
    public static String UID = "";
}
