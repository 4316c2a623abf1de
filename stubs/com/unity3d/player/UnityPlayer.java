// Stand-in for the Unity player (not available here): a plain FrameLayout that logs what the game is sent.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * This only logs, unlike Unity, which delivers the message to the named object's method in the
     * running scene.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + object + "." + method + "(" + message + ")");
    }

    public void quit() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration config) {
        dispatchConfigurationChanged(config);
    }

    public void windowFocusChanged(boolean hasFocus) {
        dispatchWindowFocusChanged(hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        return dispatchKeyEvent(event);
    }

    public boolean injectEvent(MotionEvent event) {
        return event.getActionMasked() <= MotionEvent.ACTION_POINTER_UP
                ? dispatchTouchEvent(event) : dispatchGenericMotionEvent(event);
    }
}
