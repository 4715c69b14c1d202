package com.valnonex.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valnonex.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2019122221;
  public static final String VERSION_NAME = "1.0.0";
  public static final String API_URL = "https://beta.payments.example:5003 ";
  public static final String PAYMENT_SUCCESS = "https://beta.payments.example:5003/success";
}
