/*
 * Holds one shared Gson instance for the program's JSON conversion.
 */
package app.json;

import com.google.gson.Gson;

public class JsonHelper {
    public static final Gson GSON = new Gson();
}
