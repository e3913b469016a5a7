package com.dorsarex.sevendoor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.broker.doooor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6015;
  public static final String VERSION_NAME = "6.0.1.5";
  public static final Boolean ENVIRONMENT = true;
}
