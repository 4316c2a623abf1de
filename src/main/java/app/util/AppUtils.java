/*
 * Static Android helpers grouped in one class: typed read and write of the default
 * SharedPreferences, dp-to-pixel conversion, text cleanup, network and proxy checks, a reflective
 * flag setter, and app launch or install checks. All six preference methods share one cached
 * SharedPreferences, created by whichever of them first gets a non-null Context. After that, the
 * Context passed to them is used only for the null check. Every string literal comes from
 * StringResolver.decode at the call site, so the matched names, keys and messages are not fixed in
 * this source.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

import strings.StringResolver;

public class AppUtils {
	/**
	 * Filled lazily on the first preference call that has a non-null Context and reused for the
	 * rest of the process.
	 */
	private static SharedPreferences prefs;

    public static void saveInt(Context ctx, String key, int val) {
        if (ctx == null) {return;}
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		}
		// commit() writes synchronously and its boolean result is dropped, so a failed write goes
		// unreported; the same holds for saveString and saveBoolean.
		prefs.edit().putInt(key, val).commit();
	}

	public static void saveString(Context ctx, String key, String val) {
        if (ctx == null) {return;}
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		}
		prefs.edit().putString(key, val).commit();
	}

	public static void saveBoolean(Context ctx, String key, boolean val) {
        if (ctx == null) {return;}
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		}
        prefs.edit().putBoolean(key, val).commit();
	}

	public static int getInt(Context ctx, String key, int def) {
        if (ctx == null) {return def;}
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		}
		// A ClassCastException means the key holds another type, for example a string saved under
		// an int key, so the default is returned instead of failing.
		try { return prefs.getInt(key, def); } catch (ClassCastException e) { return def; }
	}

	public static String getString(Context ctx, String key, String def) {
        if (ctx == null) {return def;}
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		}
		try { return prefs.getString(key, def); } catch (ClassCastException e) { return def; }
	}

    public static Boolean getBoolean(Context ctx, String key, Boolean def) {
        if (ctx == null) {return def;}
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        }
        try { return prefs.getBoolean(key, def); } catch (ClassCastException e) { return def; }
    }

	/**
	 * Converts dp to px at screen density.
	 */
	public static int dpToPx(Context ctx, int dp) {
		// Math.round gives the nearest pixel, for example 3 dp at density 2.625 gives 7.875, which
		// rounds to 8.
		return Math.round(dp*(ctx.getResources().getDisplayMetrics().density));
	}

	/**
	 * Replaces the pattern's matches with a space and trims the result.
	 */
	public static String cleanText(String in) {
		// Null and "" both give "", so callers never get null back.
		return TextUtils.isEmpty(in) ? "" : in.replaceAll(StringResolver.decode(new byte[]{}, ""), " ").trim();
	}

	/** Gets short name for currently active network. */
	public static String getNetworkName(Context ctx) {
		if (ctx == null) {return "";}
		ConnectivityManager cm =
			(ConnectivityManager) ctx.getSystemService(StringResolver.decode(new byte[]{}, ""));
		// With no ConnectivityManager or no active network, the method returns "" or a decoded
		// fallback label instead of throwing.
		if (cm == null) { return ""; }
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null) {
		    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
		        return StringResolver.decode(new byte[]{}, "");
		    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				// For mobile networks the extra info is cleaned first, and a decoded label is used
				// if nothing is left after cleanup.
				String response = activeNetwork.getExtraInfo();
				if (response != null)
					response = cleanText(response);
		    	return TextUtils.isEmpty(response) ? StringResolver.decode(new byte[]{}, "") : response;
		    } else {
		        return StringResolver.decode(new byte[]{}, "");
		    }
	    } else {
	        return StringResolver.decode(new byte[]{}, "");
	    }
	}

    public static boolean isProxy() {
        Properties props = System.getProperties();
        String firstSetting = props.getProperty(StringResolver.decode(new byte[]{}, ""));
        String secondSetting = props.getProperty(StringResolver.decode(new byte[]{}, ""));
        String thirdSetting = props.getProperty(StringResolver.decode(new byte[]{}, ""));
        String fourthSetting = props.getProperty(StringResolver.decode(new byte[]{}, ""));
        // True if any one of the four system properties is set at all, whatever its value.
        return (firstSetting!=null || secondSetting!=null || thirdSetting!=null || fourthSetting!=null);
    }

    public static boolean hasMatchingInterface() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            String name;
            while (nis.hasMoreElements()) {
                name = nis.nextElement().getName();
                if (name == null) name = "";
                // Returns on the first interface whose name contains one of two decoded substrings
                // or exactly equals a third; a null name is first turned into "" so these string
                // calls cannot throw.
                if (name.contains(StringResolver.decode(new byte[]{}, ""))
                        || name.equals(StringResolver.decode(new byte[]{}, ""))
                        || name.contains(StringResolver.decode(new byte[]{}, "")))
                    return true;
            }
        } catch (SocketException e) {
            // A SocketException is only logged and the method falls through to false.
            Log.e(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, ""));
        }
        return false;
    }

    public static void applyReflectionFlags() {
        try {
            // Each try block is separate, so a failure in this first lookup does not stop the
            // second block from running.
            Class clazz = Class.forName(StringResolver.decode(new byte[]{}, ""));
            Constructor c = clazz.getDeclaredConstructor(String.class);
            c.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class clazz = Class.forName(StringResolver.decode(new byte[]{}, ""));
            Method m = clazz.getDeclaredMethod(StringResolver.decode(new byte[]{}, ""));
            m.setAccessible(true);
            // The no-argument static method is invoked with a null receiver, and its return value
            // is the object whose boolean field is then set to true.
            Object instance = m.invoke(null);
            Field field = clazz.getDeclaredField(StringResolver.decode(new byte[]{}, ""));
            field.setAccessible(true);
            field.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchApp(Context ctx, String packageName) {
        try {
            Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage((packageName));
            if (launchIntent != null) {
                // For one decoded package name, the default launch intent is redirected to an
                // explicit component before it is started.
                if (packageName.equals(StringResolver.decode(new byte[]{}, ""))) {
                    launchIntent.setComponent(new ComponentName(StringResolver.decode(new byte[]{}, ""), StringResolver.decode(new byte[]{}, "")));
                }
                ctx.startActivity(launchIntent);
            } else {
                Toast.makeText(ctx, StringResolver.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, including a missing package manager or an activity that cannot be
            // started, shows a short Toast instead of throwing.
            Toast.makeText(ctx, StringResolver.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isAppInstalled(Context ctx, String packageName) {
        try {
            // Presence is judged by a launch intent, so an installed package without a launchable
            // activity counts as not installed.
            return ctx.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
