package app.nimble;

/**
 * Build information provider
 */
public interface BuildInfo {
    /**
     * App version and name come from one provider.
     */
    String getAppVersion();

    String getAppName();
}
