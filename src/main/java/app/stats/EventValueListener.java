/*
 * Callback that EventTracker invokes with an event's name, extras and integer value.
 */
package app.stats;

import android.content.Context;

import java.util.Map;

public interface EventValueListener {

	public void onEventValue(
			Context context,
			String name,
			Map<String,String> extras,
			int valueMillis);

}
