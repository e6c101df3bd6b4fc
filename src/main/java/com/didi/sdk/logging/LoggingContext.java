/*
 * Holds one process-wide switch and one minimum level, which every handle reads on each log call.
 * The fields are volatile, so a change made on any thread is seen by later calls without locking.
 */
package com.didi.sdk.logging;

/** Whether the handles made by LoggerFactory write at all, and from which level. */
public final class LoggingContext {
    private static final LoggingContext INSTANCE = new LoggingContext();

    private volatile boolean loggingEnabled = true;
    /**
     * It starts at TRACE, the lowest level, so by default every level is written.
     */
    private volatile Level minLevel = Level.TRACE;

    public static LoggingContext getInstance() {
        return INSTANCE;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public Level getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(Level level) {
        minLevel = level;
    }
}
