// Stand-in for the Tapjoy SDK (not available here): a placement that requests and shows content on the main looper.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class TJPlacement {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        // Any non-empty name counts as filled here, without the server request the real Tapjoy SDK
        // makes; an empty or null name always fails with no fill.
        boolean fill = !TextUtils.isEmpty(name);
        Log.i("Tapjoy", "requestContent " + name + (fill ? " -> ready" : " -> failed 3 no fill"));
        handler.post(() -> {
            ready = fill;
            if (fill) {
                listener.onRequestSuccess(this);
                listener.onContentReady(this);
            } else {
                listener.onRequestFailure(this, new TJError("3: no fill"));
            }
        });
    }

    public void showContent() {
        if (!ready) {
            return;
        }
        ready = false;
        Log.i("Tapjoy", "showContent " + name);
        handler.post(() -> {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
