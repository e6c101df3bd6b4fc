/*
 * Holds fixed string tags, a package name, the build type and a debug switch as compile-time
 * constants.
 */
package app.constants;

public final class AppConstants {
    public static final String shortTag = "hh";
    public static final String imApiPackage = "com.didi.sdk.foundation.im.api";

    public static final String kfTag = "kf";
    public static final String buildType = "release";
    // 调试模式开关
    public static final boolean debugMode = false;

}
