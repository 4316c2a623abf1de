package app.util;

import android.app.Activity;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import strings.StringResolver;

public class VibrationHelper {

    /**
     * Vibrate the device with specified amplitude.
     * @param durationMs duration of the vibration in milliseconds
     * @param amplitude  amplitude of vibration between 1-255
     */
    public static void vibrate(Activity activity, long durationMs, int amplitude)
    {
        try {
        Vibrator vibrator = (Vibrator) activity.getSystemService(StringResolver.decode(new byte[]{}, ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffect.createOneShot(durationMs, amplitude);
            if (vibrator!=null) {
                vibrator.vibrate(effect);
            }
        } else {
            if (vibrator!=null) {
                vibrator.vibrate(durationMs);
            }
        }
    } catch (Exception e) { }
    }

    /**
     * Cancels any ongoing vibration.
     */
    public static void cancelVibration(Activity activity)
    {
        Vibrator vibrator = (Vibrator) activity.getSystemService(StringResolver.decode(new byte[]{}, ""));
        if (vibrator!=null) {
            vibrator.cancel();
        }
    }
}
