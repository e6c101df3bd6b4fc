/*
 * Holds compile-time constants for debug state, build type, protocol host and version; the
 * deprecated legacy host carries the same value as the current one.
 */
package app.config;

public final class SdkConfig {

    public static final boolean DEBUG_ENABLED = false;

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_TEXT = "";

    @Deprecated
    public static final String LEGACY_PROTO_HOST = "sctx.sdk.map.didi.com.proto";
    public static final String PROTO_HOST = "sctx.sdk.map.didi.com.proto";

    public static final int DEFAULT_FLAG = 1;

    public static final String VERSION_NAME = "1.0";
}
