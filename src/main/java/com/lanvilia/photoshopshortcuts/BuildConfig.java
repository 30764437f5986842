package com.lanvilia.photoshopshortcuts;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lanvilia.photoshopshortcuts";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "4.0 New Design & Updated";
    public static final int VERSION_CODE = 4;
}
