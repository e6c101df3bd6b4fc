/*
 * Logging sink with three severity methods; DefaultFusionProvider.setLogger installs one into
 * FlpLog.
 */
package app.location;

public interface LocLogger {

    void log(String msg);

    void logDebug(String msg);

    void logWarn(String msg);


}
