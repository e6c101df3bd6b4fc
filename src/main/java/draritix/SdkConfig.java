/*
 * Compile-time constants describing a release build of the POI SDK: logging and debug mode off,
 * version 5.0.0, and the release and debug hosts.
 */
package draritix;

public final class SdkConfig {
    public static final boolean logEnabled = false;
    public static final boolean debugMode = false;

    public static final int versionCode = 1;
    public static final String version = "5.0.0";

    public static final String buildType = "release";

    public static final String flavorSuffix = "";
    public static final String packageName = "com.sdk.poibase";

    public static final String releaseHost = "https://poi.map.example";
    public static final String debugHost = "http://203.0.113.40:8095";
}
