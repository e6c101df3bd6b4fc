/*
 * Implements TrackLogger by passing each message to one shared "track" handle.
 */
package tracklog;

import tracklog.TrackLogHandle;

public class TrackLogImpl implements TrackLogger{

    public static TrackLogHandle logger = com.didi.sdk.logging.LoggerFactory.getLogger("track", "track");

    @Override
    public void debug(String msg) {
        logger.debug(msg);
    }

    @Override
    public void warn(String msg) {
        logger.warn(msg);
    }

    @Override
    public void verbose(String msg) {
        logger.verbose(msg);
    }

    @Override
    public void logFeature(String feature, String funName, String msg) {
        // The three parts are joined with "&&" into one info line, so ("risk", "check", "ok") logs
        // "risk&&check&&ok".
        logger.info(feature+"&&"+funName+"&&"+msg);
    }

    @Override
    public void error(String msg) {
        logger.error(msg);
    }

    @Override
    public void info(String msg) {
        logger.info(msg);
    }
}
