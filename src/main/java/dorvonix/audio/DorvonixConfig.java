/*
 * Holds compile-time build constants for this audio package, including a debug flag that is off
 * and a release build type.
 */
package dorvonix.audio;

public final class DorvonixConfig {
    public final static String vendor = "examplevendor";
    public static final String packageName = "com.examplevendor.security.dorvonix";
    public static final String version = "1.6.2";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
