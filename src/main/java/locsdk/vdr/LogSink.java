/*
 * Receiver for log messages at three levels, plugged into VdrLogger.
 */
package locsdk.vdr;

public interface LogSink {

    void error(String msg);

    void warn(String msg);

    void log(String msg);
}
