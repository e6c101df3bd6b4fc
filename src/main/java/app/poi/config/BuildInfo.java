/*
 * Holds compile-time build constants: the package name and a release build type, with logging and
 * debug both off.
 */
package app.poi.config;

/**
 * 构建信息
 */
public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.didi.map.sug";
    public static final String BUILD_TYPE = "release";
    public static final boolean LOG_ENABLED = false;
    public static final boolean DEBUG_ENABLED = false;
}
