package com.dravorio.apopnum;

import static strings.StringResolver.resolve;

import java.util.HashMap;
import java.util.Map;

public class AppStrings {
  public static final String keyOne = resolve(new byte[]{}, "");
  public static final String keyTwo = resolve(new byte[]{}, "");
  public static final String keyThree = resolve(new byte[]{}, "");

  public static int[] codesA = new int[]{ 211 };
  public static int[] codesB = new int[]{ 211 };
  public static int[] codesC = new int[]{ 211 };
  public static int[] codesD = new int[]{ 211 };

  public static class PrimaryTable {
    public static Map<String, String> primaryMapU = new HashMap<>();
    public static Map<String, String> primaryMapV = new HashMap<>();
    public static Map<String, String> primaryMapW = new HashMap<>();

    static {
      primaryMapU.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      primaryMapV.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      primaryMapW.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }

  public static class SecondaryTable {
    public static Map<String, String> secondaryMapU = new HashMap<>();
    public static Map<String, String> secondaryMapV = new HashMap<>();
    public static Map<String, String> secondaryMapW = new HashMap<>();

    static {
      secondaryMapU.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      secondaryMapV.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      secondaryMapW.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }

  public static class TertiaryTable {
    public static Map<String, String> tertiaryMapU = new HashMap<>();
    public static Map<String, String> tertiaryMapV = new HashMap<>();
    public static Map<String, String> tertiaryMapW = new HashMap<>();

    static {
      tertiaryMapU.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      tertiaryMapV.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      tertiaryMapW.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }

  public static class QuaternaryTable {
    public static Map<String, String> quaternaryMapU = new HashMap<>();
    public static Map<String, String> quaternaryMapV = new HashMap<>();
    public static Map<String, String> quaternaryMapW = new HashMap<>();

    static {
      quaternaryMapU.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      quaternaryMapV.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
      quaternaryMapW.put(resolve(new byte[]{}, ""), resolve(new byte[]{}, ""));
    }
  }
}
