/*
 * Holds fixed SDK build settings as compile-time constants.
 */
package loc.transfer.impl;

/**
 * SDK 配置
 */
public final class BuildInfo {
    /**
     * SDK Build Type
     */
    public static final String buildType = "release";

    /**
     * Being a constant false, code guarded by it can be dropped at compile time.
     */
    public static final boolean isDebug = false;

    /**
     * SDK 版本名。
     */
    public static final String sdkVersion = "1.0";

    public static final String defaultSuffix = "";

    public static final int serviceType = 1;

    public static final String servicePackage = "com.example.loc.transfer.adapter.service";
}
