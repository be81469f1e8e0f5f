package com.quatenor.chery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quatenor.chery";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Xiaomi";
  public static final int VERSION_CODE = 18004;
  public static final String VERSION_NAME = "v1.8.4";

  public static final Boolean EnvironmentSwitcher = false;
}
