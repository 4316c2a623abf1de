package c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The ad limit config, keyed by ad platform code ("211"); the three ad registries apply it through the statics below.
public class ConfigCache {
    /**
     * Public and replaceable. A platform with no entry gets all-zero defaults: priority 0, no
     * limit, no lifetime.
     */
    public static Map<String, ConfigEntry> entries = new HashMap<>();
    private static final Map<Integer, Integer> shows = new HashMap<>();

    public static class ConfigEntry {
        public int priority;
        public int limit;
        public long ttlMillis;
    }

    /**
     * Drops the config but keeps the show counts.
     */
    public static void recycle() {
        entries.clear();
    }

    private static ConfigEntry entry(int platform) {
        ConfigEntry entry = entries.get(String.valueOf(platform));
        return entry != null ? entry : new ConfigEntry();
    }

    // The platforms to use, higher priority first (equal ones keep their given order), those past their show limit left out.
    public static List<Integer> order(int[] platforms) {
        List<Integer> list = new ArrayList<>();
        for (int platform : platforms) {
            if (underLimit(platform)) list.add(platform);
        }
        // Highest priority first. Collections.sort is stable, so ties keep their given order; e.g.
        // priorities 1, 5, 5 for A, B, C give B, C, A.
        Collections.sort(list, (a, b) -> entry(b).priority - entry(a).priority);
        return list;
    }

    private static boolean underLimit(int platform) {
        int limit = entry(platform).limit;
        // A limit of 0 or below means unlimited. Counts live only in memory and start over with
        // the process.
        return limit <= 0 || count(platform) < limit;
    }

    public static void countShow(int platform) {
        shows.put(platform, count(platform) + 1);
    }

    private static int count(int platform) {
        Integer count = shows.get(platform);
        return count == null ? 0 : count;
    }

    public static boolean expired(int platform, long loadedAt) {
        long ttl = entry(platform).ttlMillis;
        // A ttl of 0 or below never expires; e.g. a ttl of 60000 expires a load once more than
        // 60000 ms have passed.
        return ttl > 0 && System.currentTimeMillis() - loadedAt > ttl;
    }
}
