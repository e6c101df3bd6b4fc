/*
 * Defines the logging calls that TrackLog forwards to: one method per level plus a three-part
 * feature log.
 */
package tracklog;

public interface TrackLogger {
    void debug(String msg);

    void warn(String msg);
    void verbose(String msg);
    void logFeature(String tag, String feacture, String msg);
    void error(String msg);

    void info(String msg);
}
