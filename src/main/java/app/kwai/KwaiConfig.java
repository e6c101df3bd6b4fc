/*
 * Compile-time constants for a release library build: debug off, empty flavor, version code 1 and
 * version name 1.0.
 */
package app.kwai;

public final class KwaiConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.kwai.kwaiutil";
    @Deprecated
    public static final String APPLICATION_ID = "com.kwai.kwaiutil";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
