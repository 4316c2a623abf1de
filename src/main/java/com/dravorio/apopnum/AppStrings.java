package com.dravorio.apopnum;

import static strings.StringResolver.resolve;

import java.util.HashMap;
import java.util.Map;

public class AppStrings {
  public static final String keyOne = resolve(new byte[]{}, "");
  public static final String keyTwo = resolve(new byte[]{}, "");
  public static final String keyThree = resolve(new byte[]{}, "");

  public static int[] rewardedPlatforms = new int[]{ 211 };
  public static int[] interstitialPlatforms = new int[]{ 211 };
  public static int[] bannerPlatforms = new int[]{ 211 };
  public static int[] bannerFinalPlatforms = new int[]{ 211 };

  public static class PrimaryTable {
    public static Map<String, String> rewardedMap = new HashMap<>();
    public static Map<String, String> interstitialMap = new HashMap<>();
    public static Map<String, String> bannerMap = new HashMap<>();

    static {
      rewardedMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      interstitialMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      bannerMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }

  public static class SecondaryTable {
    public static Map<String, String> rewardedMap = new HashMap<>();
    public static Map<String, String> interstitialMap = new HashMap<>();
    public static Map<String, String> bannerMap = new HashMap<>();

    static {
      rewardedMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      interstitialMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      bannerMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }

  public static class TertiaryTable {
    public static Map<String, String> rewardedMap = new HashMap<>();
    public static Map<String, String> interstitialMap = new HashMap<>();
    public static Map<String, String> bannerMap = new HashMap<>();

    static {
      rewardedMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      interstitialMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      bannerMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }

  public static class QuaternaryTable {
    public static Map<String, String> rewardedMap = new HashMap<>();
    public static Map<String, String> interstitialMap = new HashMap<>();
    public static Map<String, String> bannerMap = new HashMap<>();

    static {
      rewardedMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      interstitialMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      bannerMap.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }
}
