/*
 * Holds fixed build constants for the map base module, with both debug flags set to false.
 */
package mapbase;

public final class MapBuildConfig {
    // Base Properties
    public static final String BUILD_TYPE = "release";
    public static final String VENDOR = "honghu";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.map.mapbase";
    public static final boolean DEBUG_FLAG = false;
}
