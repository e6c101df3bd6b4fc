/*
 * Fixed build constants: debug off, release build type, version code 1 named "1.0". Callers get
 * them inlined at compile time.
 */
package app.quality;

public final class QualityConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didichuxing.mas.sdk.quality.collect";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
