package app.nimble;

/**
 * Terminal information provider
 */
public interface TerminalInfo {
    /**
     * Terminal type and id are exposed as two separate strings.
     */
    String getTerminalType();

    String getTerminalId();
}
