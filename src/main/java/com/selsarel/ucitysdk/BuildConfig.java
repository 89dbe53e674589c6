package com.selsarel.ucitysdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.selsarel.ucitysdk";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
    @Deprecated
    public static final String APPLICATION_ID = "com.selsarel.ucitysdk";
}
