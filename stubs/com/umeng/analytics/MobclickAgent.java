// Stand-in for Umeng analytics (not available here): logs every event, value, error and sign-in (tag "Umeng").
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * Each call in this stub only writes a log line, unlike Umeng, which records and uploads
     * events; every context argument except in onPause and onResume is ignored.
     */
    private static void log(String line) {
        Log.i("Umeng", line);
    }

    public static void onEvent(Context context, String id) {
        log("onEvent id=" + id);
    }

    public static void onEvent(Context context, String id, String label) {
        log("onEvent id=" + id + " label=" + label);
    }

    public static void onEvent(Context context, String id, Map<String, String> map) {
        log("onEvent id=" + id + " map=" + map);
    }

    public static void onEventValue(Context context, String id, Map<String, String> map, int value) {
        log("onEventValue id=" + id + " map=" + map + " value=" + value);
    }

    public static void reportError(Context context, String error) {
        log("reportError " + error);
    }

    public static void onProfileSignIn(String id) {
        log("onProfileSignIn " + id);
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("setScenarioType " + type);
    }
}
