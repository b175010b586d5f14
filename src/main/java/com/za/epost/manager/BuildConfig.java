package com.za.epost.manager;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.za.epost.manager";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 208;
  public static final String VERSION_NAME = "5.28";
}
