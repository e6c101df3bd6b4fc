/*
 * Compile-time constants for a release, non-debug utilities library build and its package.
 */
package app.build.utils;

public final class UtilsLibBuildConfig {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String utilsLibPackage = "com.didi.sdk.utilslib";
}
