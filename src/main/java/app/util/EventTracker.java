/*
 * Thin static pass-through to the Umeng MobclickAgent event API, keeping one call site for
 * analytics. Each overload forwards its Context, event id, label, attribute map or numeric value
 * unchanged and adds no checks.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class EventTracker {
    
    public static void onEvent(Context ctx, String eventId, String eventLabel) {
        MobclickAgent.onEvent(ctx, eventId, eventLabel);
    }
    
    public static void onEvent(Context ctx, String eventId) {
        MobclickAgent.onEvent(ctx, eventId);
    }

    public static void onEvent(Context ctx, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(ctx, eventId, map);
    }

    public static void onEventValue(Context ctx, String eventId, Map<String, String> map, int val ) {
        MobclickAgent.onEventValue(ctx, eventId, map, val);
    }
}
