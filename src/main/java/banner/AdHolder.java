package banner;

import android.view.View;

// The view a banner is shown in; with controlViewList it also shows or hides that view.
public class AdHolder {
    public View view;
    public BannerAdInfo currentAd;
    public boolean docked;
    protected boolean controlViewList;

    /**
     * The registry argument is not kept; initView runs last, after view and controlViewList are
     * set, so subclasses can use them.
     */
    public AdHolder(BannerSdkRegistry registry, View view, boolean controlViewList) {
        this.view = view;
        this.controlViewList = controlViewList;
        initView();
    }

    public void initView() {
    }

    public void updateVisibility() {
        if (controlViewList) view.setVisibility(currentAd != null ? View.VISIBLE : View.GONE);
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void recycle() {
        // The banner is released before it is cleared, so it can let go of this holder.
        if (currentAd != null) currentAd.releaseHolder(this);
        currentAd = null;
        docked = false;
    }
}
