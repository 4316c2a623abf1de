/*
 * Holds four process-wide pool configs, one per ad format. Each is a set of string maps that the
 * initializer static blocks fill and the ad slot classes read.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：主要是记录广告池
 */
public class AdPools {
    public static final AdPoolConfig bannerPool = new AdPoolConfig();
    public static final AdPoolConfig nativePool = new AdPoolConfig();
    public static final AdPoolConfig rewardedPool = new AdPoolConfig();
    public static final AdPoolConfig interstitialPool = new AdPoolConfig();

    /**
     * Each map starts empty; only the field references are final, so any class may add to or
     * replace entries in them.
     */
    public static class AdPoolConfig {
        // 广告池配置
        public Map<String , String> params = new HashMap<>();
        // 广告池设置
        public Map<String , String> settings = new HashMap<>();
        // 广告单元
        public Map<String , String> unitIds = new HashMap<>();
    }
}
