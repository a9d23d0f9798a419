package com.zaltarix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zaltarix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "goHomeFull";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "1.3.0";
  // Field from product flavor: goHome
  public static final String FLAVOR_channel = "goHome";
  // Field from product flavor: Full
  public static final String FLAVOR_environment = "Full";
}
