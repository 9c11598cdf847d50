package com.privilio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privilio";
  public static final String BUILD_TYPE = "release";
  public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.7";
  public static final boolean LOG_DEBUG = false;
}
