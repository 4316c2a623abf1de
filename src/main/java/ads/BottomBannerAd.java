/*
 * Pins a banner to the bottom of a given FrameLayout and ties it to the activity lifecycle: the
 * constructor inflates and registers the view, onResume requests and attaches a banner, and
 * onDestroy recycles and detaches it.
 */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravorio.apopnum.R;

import banner.BannerSdkRegistry;
import strings.StringResolver;
import views.ViewRegistry;

public class BottomBannerAd {
    private View bannerView;
    private BannerSdkRegistry presenter;
    private boolean resumed = false;
    
    public BottomBannerAd(Activity activity, FrameLayout bottomParent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent so it can be added with bottom gravity, full width and content
        // height.
        bannerView = inflater.inflate(R.layout.apopnum_ad_bottom_layout, null);
        bottomParent.addView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ViewRegistry.getInstance().add(bannerView);
        initView();
    }

    private void initView() {
        presenter = new BannerSdkRegistry();
    }


    public void onResume() {
        // Each resume issues a fresh request and reattaches it to the same banner view.
        presenter.request(StringResolver.resolve(new byte[]{}, ""), false)
                .attach(bannerView);
        resumed = true;
    }


    public void onDestroy() {
        presenter.recycle();
        resumed = false;
        if (bannerView!=null && bannerView.getParent()!=null){
            ((ViewGroup)bannerView.getParent()).removeView(bannerView);
        }

    }
    
}
