/*
 * Compile-time build constants for the download module: debug flag, package name, build type and
 * version.
 */
package app.download;

/**
 * =====
 * <p>
 * 功能描述：
 * <p>
 * 　　　　　BuildConfig 辅助类
 */
public final class DownloadConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.example.pkg.download";
    public static final String buildType = "release";
    public static final String version = "1.9.4";
}
