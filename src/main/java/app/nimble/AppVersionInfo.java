package app.nimble;

/**
 * App version information provider
 */
public interface AppVersionInfo {
    /**
     * Version is available both as an int code and as a string.
     */
    String getPackageName();

    int getVersionCode();

    String getVersion();

    String getLang();
}
