/*
 * Process-wide logger that forwards warnings and info messages to an optional LogSink. When no
 * sink is set, messages are dropped without notice.
 */
package locsdk.vdr;

public class VdrLogger {
    public VdrLogger() {}

    /**
     * The holder class defers creating the logger until getInstance first touches it.
     */
    public static class InstanceHolder {
        public static VdrLogger instance = new VdrLogger();

        public static VdrLogger getInstance() {
            return instance;
        }
    }

    public static VdrLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public LogSink logSink;

    public void setLogSink(LogSink logSink) {
        this.logSink = logSink;
    }

    public void warn(String msg) {
        if (logSink != null) {
            logSink.warn(msg);
        }
    }

    /**
     * Info goes to the sink's log method.
     */
    public void info(String msg) {
        if (logSink != null) {
            logSink.log(msg);
        }
    }
}
