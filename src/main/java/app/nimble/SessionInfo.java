package app.nimble;

/**
 * Session information provider
 */
public interface SessionInfo {
    /**
     * Session id and session key come from the same provider.
     */
    String getSessionId();

    String getSessionKey();
}
