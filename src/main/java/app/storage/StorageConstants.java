/*
 * Holds fixed string tags, a package name, the build type and a debug switch as compile-time
 * constants.
 */
package app.storage;

public final class StorageConstants {
    public static final String shortTag = "hh";
    public static final String storageApiPackage = "com.didi.sdk.foundation.storage.api";

    public static final String kfTag = "kf";
    public static final String buildType = "release";
    // 调试模式开关
    public static final boolean debugMode = false;
}
