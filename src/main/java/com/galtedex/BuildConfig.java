package com.galtedex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galtedex";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String VERSION_NAME = "9.2";
  // Field from default config.
  public static final int VERSION_CODE = 92;
}
