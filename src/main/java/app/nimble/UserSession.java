package app.nimble;

/**
 * User session information provider
 */
public interface UserSession {
    /**
     * Whether user is currently logged in
     */
    boolean isLoggedIn();

    /**
     * User's phone number
     */
    String getPhone();

    /**
     * Authentication token
     */
    String getToken();

    /**
     * User identifier
     */
    String getUid();
}
