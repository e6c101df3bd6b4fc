/*
 * Compile-time constants for the build: release type with debug off, plus fixed prefix, tag and
 * package-name strings.
 */
package app.config3;

public final class AppBuildConfig {
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String modulePrefix = "hh";
    public static final String serviceTag = "kf";
    public static final String apiPackage = "com.didi.sdk.business.passport.api";
}
