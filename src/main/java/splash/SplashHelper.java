/*
 * Lays a full-window view over the activity's decor view and later removes it, finding it again
 * only by the tag passed as its name, so show and hide must be given the same name. When no view
 * carries that tag, hide does nothing.
 */
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dravorio.apopnum.R;

// A full-screen splash of the launcher background, laid over the window until hidden.
public class SplashHelper {
    public static void show(Activity activity, String name) {
        View splash = new View(activity);
        // hide removes just the first view found with this tag, so showing one name twice leaves a
        // second view that one hide will not remove.
        splash.setTag(name);
        splash.setBackgroundResource(R.drawable.apopnum_launcher_bg);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(splash,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hide(Activity activity, String name) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View splash = decor.findViewWithTag(name);
        if (splash != null) {
            decor.removeView(splash);
        }
    }
}
