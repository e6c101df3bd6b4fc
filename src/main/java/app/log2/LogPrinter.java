package app.log2;

/**
 * Interface for log output.
 */
public interface LogPrinter {

    /**
     * Print a log message.
     *
     * @param message the log message
     */
    void print(String message);
}
