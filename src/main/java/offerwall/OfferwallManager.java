/*
 * Owns one OfferwallAdapter and one TapjoyAdapter built for the same activity and forwards init
 * and show calls to them. initAll must run first so that the offerwall SDK is initialized and
 * Tapjoy is connected before either show method is used; release does nothing.
 */
package offerwall;

import android.app.Activity;
import android.util.Log;

import strings.StringResolver;

import base.BaseAdapter;

public class OfferwallManager extends BaseAdapter {

    private TapjoyAdapter tapjoyAdapter;
    private OfferwallAdapter offerwallAdapter;

    public OfferwallManager(Activity activity) {
        super(activity);
        offerwallAdapter = new OfferwallAdapter(activity);
        tapjoyAdapter = new TapjoyAdapter(activity);
    }

    public void initAll(){
        if(offerwallAdapter != null)
            offerwallAdapter.initOfferwall();
        if(tapjoyAdapter != null)
            tapjoyAdapter.connect();
    }

    public void release(){
    }

    public void showOfferwall() {
        if(offerwallAdapter != null)
            offerwallAdapter.showOfferwall();
    }

    public void showTapjoy(){
        Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
        // Both private adapters are assigned only in the constructor, so this check does not fail
        // for an instance that has been constructed.
        if(tapjoyAdapter != null){
            Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
            tapjoyAdapter.showPlacement();
        } else {
            Log.d(StringResolver.resolve(new byte[]{}, ""),StringResolver.resolve(new byte[]{}, ""));
        }
    }
}
