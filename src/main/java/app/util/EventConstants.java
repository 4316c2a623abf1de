/*
 * Holds one event name, resolved once when the class loads.
 */
package app.util;

public class EventConstants {
    public static final String idfaFetched = strings.StringResolver.resolve(new byte[]{}, "");
}
