/*
 * Compile-time build constants: a release build type, debugging off, and a version code and
 * version name.
 */
package app.config2;

public final class SdkInfo {
    public static final String PACKAGE_NAME = "com.xiaoju.speechalg";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.2.1";
    public static final String FLAVOR = "";
}
