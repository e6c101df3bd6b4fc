package callback;

/**
 * Ready callback
 */
public interface ReadyCallback {
    /**
     * Called on ready
     */
    void onReady();
}
