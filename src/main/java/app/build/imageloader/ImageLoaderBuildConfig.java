/*
 * Compile-time constants for a release, non-debug image loader build: its two channel values and
 * its package name.
 */
package app.build.imageloader;

public final class ImageLoaderBuildConfig {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String primaryChannel = "hh";
    public static final String secondaryChannel = "kf";
    public static final String imageLoaderPackage = "com.didi.sdk.tools.imageloader";
}
