package com.syverel.travelstring;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syverel.travelstring.jrtt";
  public static final String FLAVOR = "toutiao";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "2.0.3";
  // Fields from build type: release
  public static final String BUILD_TYPE = "release";
}
