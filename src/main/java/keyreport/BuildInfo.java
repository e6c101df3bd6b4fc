/*
 * Compile-time flags for a release build, with debug, test and logging switches off, plus a
 * package name.
 */
package keyreport;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";

    public static final boolean IS_DEBUG_BUILD = false;

    public static final boolean IS_TEST_BUILD = false;

    public static final boolean IS_LOGGING_ENABLED = false;

    public static final String LIBRARY_PACKAGE = "com.didi.sdk.keyreport";
}
