/*
 * Defines a leveled log handle: plain messages with format arguments or a throwable, events with
 * arguments or a map of extras, raw output, per-level enabled checks and a header type. The
 * default methods are short aliases that forward to the main level methods.
 */
package tracklog;

import com.didi.sdk.logging.HeaderType;

import java.util.Map;

/**
 * A named log handle. com.didi.sdk.logging.LoggerFactory makes the ones that write through
 * android.util.Log; draritix.FileLogger writes to a file. Messages are String.format patterns.
 */
public interface TrackLogHandle {
    void trace(String message, Object... args);

    void trace(String message, Throwable throwable);

    void debug(String message, Object... args);

    void debug(String message, Throwable throwable);

    void info(String message, Object... args);

    void info(String message, Throwable throwable);

    void warn(String message, Object... args);

    void warn(String message, Throwable throwable);

    void error(String message, Object... args);

    void error(String message, Throwable throwable);

    void traceEvent(String message, Object... args);

    /**
     * A Map argument picks this overload rather than the varargs one, which is how EventReporter2
     * sends its fields.
     */
    void traceEvent(String message, Map<?, ?> extras);

    void debugEvent(String message, Object... args);

    void debugEvent(String message, Map<?, ?> extras);

    void infoEvent(String message, Object... args);

    void infoEvent(String message, Map<?, ?> extras);

    void warnEvent(String message, Object... args);

    void warnEvent(String message, Map<?, ?> extras);

    void errorEvent(String message, Object... args);

    void errorEvent(String message, Map<?, ?> extras);

    void print(String message);

    void println(String str);

    void write(byte[] data);

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    HeaderType getHeaderType();

    void setHeaderType(HeaderType headerType);

    String getName();

    default void write(String text) {
        // getBytes uses the platform default charset, and a null text is passed on as a null
        // array.
        write(text == null ? null : text.getBytes());
    }

    default void verbose(String message, Object... args) {
        trace(message, args);
    }

    /**
     * The short forms exist only in varargs shape, so a Throwable given to them arrives as a
     * format argument and never reaches the Throwable overload.
     */
    default void d(String message, Object... args) {
        debug(message, args);
    }

    default void i(String message, Object... args) {
        info(message, args);
    }

    default void w(String message, Object... args) {
        warn(message, args);
    }

    default void e(String message, Object... args) {
        error(message, args);
    }
}
