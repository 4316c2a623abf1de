/*
 * Static helper that forwards named event values to one registered listener and times the span
 * between startTiming and endTiming for a key. Start times sit in a shared map guarded by its own
 * lock. Ending a timing reports the elapsed milliseconds as the event value and removes the key,
 * so each start is reported at most once.
 */
package app.stats;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private static EventValueListener listener;

    private static final Map<String,Long> eventStartTimes =
            new HashMap<>();

    public static void setListener(
            EventValueListener listener) {
        EventTracker.listener = listener;
    }

    public static void onEventValue(
            Context context, String name, Map<String, String> values, int value) {
        // With no listener set, the event is dropped.
        if (listener != null) {
            listener.onEventValue(context, name, values, value);
        }
    }

    public static void startTiming(Context context, String key) {
        synchronized(eventStartTimes) {
            eventStartTimes.put(key, Long.valueOf(
                    System.currentTimeMillis()));
        }
    }

    public static void endTiming(Context context, String key) {
        endTimingWithin(context, key, Integer.MAX_VALUE);
    }

    public static void endTimingWithin(
            Context context, String key, int rangeSeconds) {

        synchronized(eventStartTimes) {
            Long startTime = eventStartTimes.get(key);
            if (startTime != null) {
                int delta = (int) (System.currentTimeMillis() - startTime);
                // The delta is in milliseconds and the range in seconds, hence the 1000L; with
                // rangeSeconds 5, a 6000 ms timing is discarded, but the key is still removed.
                if (delta > 0 && delta < rangeSeconds * 1000L) {
                    onEventValue(context, key, null, delta);
                }
                eventStartTimes.remove(key);
            }
        }
    }

}
