/*
 * Holds fixed build constants: an application id, a debug flag set to false, and the release build
 * type.
 */
package app.glide;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.example.nav.driving.glide4x.adapter";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
