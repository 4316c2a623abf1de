/*
 * Gives adapters bound to an activity a spinner centred over that activity's content view.
 */
package base;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// Base of the offerwall adapters: their activity and a loading overlay on it.
public class BaseAdapter {
    protected Activity activity;
    private ProgressBar loading;

    public BaseAdapter(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        // Only one spinner at a time; repeated calls add nothing.
        if (loading == null) {
            loading = new ProgressBar(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(loading,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void hideLoading() {
        if (loading != null) {
            ((ViewGroup) loading.getParent()).removeView(loading);
            loading = null;
        }
    }
}
