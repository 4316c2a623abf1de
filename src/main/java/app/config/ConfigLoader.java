/*
 * Parses a JSON object whose values are per-key entries into ConfigCache, clearing the cache first
 * so each call replaces what was there. Each value must itself be a JSON object; optional fields
 * set priority, limit and a lifetime given in seconds.
 */
package app.config;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringResolver;
import c.ConfigCache;

public class ConfigLoader {

    /**
     * A malformed document or a non-object value throws JSONException, which is printed and ends
     * the loop; entries parsed before it stay in the already cleared cache.
     */
    public static void loadConfigJson(String configJson) {
        ConfigCache.recycle();
        try {
            JSONObject rootJson = new JSONObject(configJson);
            Iterator<String> iterator = rootJson.keys();
            while (iterator.hasNext()){
                final String key = iterator.next();
                ConfigCache.ConfigEntry configEntry = new ConfigCache.ConfigEntry();
                JSONObject json = rootJson.getJSONObject(key);
                // 广告平台的优先级
                if(json.has(StringResolver.decode(new byte[]{}, ""))) {
                    configEntry.priority = json.getInt(StringResolver.decode(new byte[]{}, ""));
                }
                if(json.has(StringResolver.decode(new byte[]{}, ""))) {
                    configEntry.limit = json.getInt(StringResolver.decode(new byte[]{}, ""));
                }
                // 广告的缓存时间
                if(json.has(StringResolver.decode(new byte[]{}, ""))) {
                    // Seconds become milliseconds, e.g. 30 gives 30000; the product is int
                    // arithmetic, so inputs above 2147483 wrap around.
                    configEntry.ttlMillis = json.getInt(StringResolver.decode(new byte[]{}, "")) * 1000;
                }
                // A field absent from the JSON leaves that ConfigEntry field at its default, and
                // put replaces any earlier entry under the same key.
                ConfigCache.entries.put(key, configEntry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
