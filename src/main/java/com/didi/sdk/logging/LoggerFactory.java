/*
 * Hands out one cached log handle per tag, and each handle writes through android.util.Log.
 * getLogger builds the tag from name and module, looks it up in a process-wide concurrent map and
 * creates a handle only on a miss. Every handle reads the shared LoggingContext on each call, so
 * switching logging off or raising the minimum level affects handles already handed out. All level
 * and event overloads funnel into one private log method that filters, formats, optionally
 * prefixes the thread name and prints.
 */
package com.didi.sdk.logging;

import android.util.Log;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracklog.TrackLogHandle;

/** Makes one TrackLogHandle a name; the handles write through android.util.Log with the name as tag. */
public final class LoggerFactory {
    /**
     * The map is keyed by the built tag, not the raw name, so getLogger("a", "m") and
     * getLogger("m/a") share one handle.
     */
    private static final Map<String, TrackLogHandle> HANDLES = new ConcurrentHashMap<>();

    private LoggerFactory() {
    }

    public static TrackLogHandle getLogger(String name) {
        return getLogger(name, "");
    }

    /** module only prefixes the tag ("module/name"); the same pair always gives the same handle. */
    public static TrackLogHandle getLogger(String name, String module) {
        // Examples: ("Map", "nav") gives "nav/Map", ("", "nav") gives "nav", and ("Map", null)
        // gives "Map". With an empty module the name must not be null, because ConcurrentHashMap
        // rejects a null key.
        String tag = module == null || module.isEmpty() ? name : (name == null || name.isEmpty() ? module : module + "/" + name);
        TrackLogHandle handle = HANDLES.get(tag);
        // Two threads can both miss here and each build a handle; putIfAbsent keeps the first one
        // stored.
        if (handle == null) {
            handle = new AndroidLogHandle(tag);
            TrackLogHandle before = ((ConcurrentHashMap<String, TrackLogHandle>) HANDLES).putIfAbsent(tag, handle);
            // A non-null result means another thread stored a handle first; that handle is
            // returned and this one is dropped, so callers always share one instance.
            if (before != null) {
                handle = before;
            }
        }
        return handle;
    }

    private static final class AndroidLogHandle implements TrackLogHandle {
        private final String tag;
        /**
         * The header type is kept per handle and starts at NONE; log only checks whether it is
         * NONE.
         */
        private HeaderType headerType = HeaderType.NONE;

        AndroidLogHandle(String tag) {
            this.tag = tag;
        }

        /**
         * Both the global switch and the level must pass. Example: with minLevel WARN, INFO
         * (ordinal 2) is dropped and ERROR (4) is written.
         */
        private boolean on(Level level) {
            LoggingContext context = LoggingContext.getInstance();
            return context.isLoggingEnabled() && level.ordinal() >= context.getMinLevel().ordinal();
        }

        private void log(Level level, String message, Object... args) {
            // The level is checked before anything else, so a filtered call costs no formatting,
            // and a null message writes nothing.
            if (!on(level) || message == null) {
                return;
            }
            String text = message;
            // Formatting happens only when args are given, so a message containing "%" with no
            // args is printed verbatim. Example: ("took %d ms", 12) gives "took 12 ms", while a
            // mismatched pattern keeps the raw message and drops the args.
            if (args != null && args.length > 0) {
                try {
                    text = String.format(Locale.getDefault(), message, args);
                } catch (RuntimeException ignored) {
                    // a message that is not a pattern is written as it is
                }
            }
            // SHORT and FULL give the same "[thread] " prefix here.
            if (headerType != HeaderType.NONE) {
                text = "[" + Thread.currentThread().getName() + "] " + text;
            }
            Log.println(level.priority, tag, text);
        }

        /**
         * The stack trace goes after a newline and is passed with no args, so a "%" in the
         * combined text is never treated as a pattern.
         */
        private void log(Level level, String message, Throwable throwable) {
            log(level, message + "\n" + Log.getStackTraceString(throwable));
        }

        /**
         * Extras are appended through Map.toString after a space, e.g. "login {id=3}", without
         * pattern formatting.
         */
        private void event(Level level, String message, Map<?, ?> extras) {
            log(level, message + " " + extras);
        }

        @Override public void trace(String message, Object... args) { log(Level.TRACE, message, args); }
        @Override public void trace(String message, Throwable throwable) { log(Level.TRACE, message, throwable); }
        @Override public void debug(String message, Object... args) { log(Level.DEBUG, message, args); }
        @Override public void debug(String message, Throwable throwable) { log(Level.DEBUG, message, throwable); }
        @Override public void info(String message, Object... args) { log(Level.INFO, message, args); }
        @Override public void info(String message, Throwable throwable) { log(Level.INFO, message, throwable); }
        @Override public void warn(String message, Object... args) { log(Level.WARN, message, args); }
        @Override public void warn(String message, Throwable throwable) { log(Level.WARN, message, throwable); }
        @Override public void error(String message, Object... args) { log(Level.ERROR, message, args); }
        @Override public void error(String message, Throwable throwable) { log(Level.ERROR, message, throwable); }
        /**
         * The varargs event overloads behave exactly like the plain level methods.
         */
        @Override public void traceEvent(String message, Object... args) { log(Level.TRACE, message, args); }
        @Override public void traceEvent(String message, Map<?, ?> extras) { event(Level.TRACE, message, extras); }
        @Override public void debugEvent(String message, Object... args) { log(Level.DEBUG, message, args); }
        @Override public void debugEvent(String message, Map<?, ?> extras) { event(Level.DEBUG, message, extras); }
        @Override public void infoEvent(String message, Object... args) { log(Level.INFO, message, args); }
        @Override public void infoEvent(String message, Map<?, ?> extras) { event(Level.INFO, message, extras); }
        @Override public void warnEvent(String message, Object... args) { log(Level.WARN, message, args); }
        @Override public void warnEvent(String message, Map<?, ?> extras) { event(Level.WARN, message, extras); }
        @Override public void errorEvent(String message, Object... args) { log(Level.ERROR, message, args); }
        @Override public void errorEvent(String message, Map<?, ?> extras) { event(Level.ERROR, message, extras); }
        /**
         * print, println and write all log at INFO with no args; write decodes bytes in the
         * platform default charset, and null data writes nothing.
         */
        @Override public void print(String message) { log(Level.INFO, message); }
        @Override public void println(String str) { log(Level.INFO, str); }
        @Override public void write(byte[] data) { log(Level.INFO, data == null ? null : new String(data)); }
        /**
         * These run the same check as log, so callers can skip building costly messages.
         */
        @Override public boolean isTraceEnabled() { return on(Level.TRACE); }
        @Override public boolean isDebugEnabled() { return on(Level.DEBUG); }
        @Override public boolean isInfoEnabled() { return on(Level.INFO); }
        @Override public boolean isWarnEnabled() { return on(Level.WARN); }
        @Override public boolean isErrorEnabled() { return on(Level.ERROR); }
        @Override public HeaderType getHeaderType() { return headerType; }
        @Override public void setHeaderType(HeaderType headerType) { this.headerType = headerType; }
        /**
         * This returns the built tag, e.g. "nav/Map", not the raw name.
         */
        @Override public String getName() { return tag; }
    }
}
