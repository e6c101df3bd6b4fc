/*
 * Compile-time constants for a release library build: debug off, empty flavor, version code 1 and
 * version name 1.0.
 */
package app.buildconfig;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.bucket";
    @Deprecated
    public static final String APPLICATION_ID = "com.example.bucket";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
