/*
 * Wraps the logging context's enabled flag. The log methods only query that flag and emit nothing,
 * while throwIfEnabled turns an error into an exception when logging is on.
 */
package app.util;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoggingHelper {

    public static final String loggingTag = "logging";

    public static boolean isLoggingEnabled() {
        return com.didi.sdk.logging.LoggingContext.getInstance().isLoggingEnabled();
    }

    // Only evaluates the logging switch; no output is produced.
    public static void logError(String message, Throwable throwable) {
        isLoggingEnabled();
    }

    public static void throwIfEnabled(String message, Throwable throwable) {
        // When logging is off the error is dropped silently; when it is on, the cause is wrapped
        // in an unchecked exception.
        if (isLoggingEnabled()) {
            throw new RuntimeException(message, throwable);
        }
    }

    public static void logWarning(String message) {
        isLoggingEnabled();
    }

    public static void logInfo(String message) {
        isLoggingEnabled();
    }

    public static void logDebug(String message) {
        isLoggingEnabled();
    }
}
