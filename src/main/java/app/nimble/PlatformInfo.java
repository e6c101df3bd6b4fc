package app.nimble;

/**
 * Platform service configuration provider
 */
public interface PlatformInfo {
    /**
     * Server host, access key and OS come from one implementation together.
     */
    String getServerHost();

    String getAccessKey();

    String getOS();
}
