/*
 * Compile-time logging constants: debug and file-logging flags, build type and log tag.
 */
package app.log2;

public final class LogConfig2 {

	public static final boolean isDebug = false;
	public static final String buildType = "release";
	public static final boolean isFileLogging = false;
	public static final String logTag = "com.example.navsdk.log";
}
