/*
 * Gives a static logging facade. Each level method forwards to the shared logger only when
 * LogSwitch is enabled and init has set the logger, so any call made before init, or while logging
 * is switched off, is dropped silently. The tag strings are public and not final, so other code
 * can reassign them.
 */
package tracklog;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.ITrackerContext;

import logconfig.LogSwitch;

public class TrackLog {
    public static TrackLogger logger;
    public static String TAG_APOLLO="Apollo";
    public static String TAG_JOLT="jolt";
    public static String TAG_HEARTBEAT="heartBeat";
    public static String TAG_NETWORK="network";
    public static String TAG_RISK="risk";
    public static String TAG_DISTRACTION="distraction";
    public static String TAG_INTERFACE="interface";
    public static String TAG_OTHER="other";

    public static void warn(String msg) {
        if (LogSwitch.isEnabled()&&logger!=null){
            logger.warn(msg);
        }
    }

    public static void logFeature(String feature, String funName, String msg) {
        if(LogSwitch.isEnabled()&&logger!=null){
            logger.logFeature(feature, funName, msg);
        }
    }

    public static void error(String msg) {
        if (LogSwitch.isEnabled()&&logger!=null){
            logger.error(msg);
        }
    }

    public static void init(ITrackerContext context) {
        if (context == null) {
            return;
        }
        // A second init call keeps the existing logger. For the one excluded app source the logger
        // stays null, so every method is a no-op.
        if (logger == null && context.getAppSource() != AppSource.DIDI_DESIGNATED_DRIVER) {
            logger=new TrackLogImpl();
        }
    }

    public static void verbose(String msg) {
        if (LogSwitch.isEnabled()&&logger!=null) {
            logger.verbose(msg);
        }
    }

    public static void info(String msg) {
        if (LogSwitch.isEnabled()&&logger!=null){
            logger.info(msg);
        }
    }

    public static void debugLog(String msg) {
        if (LogSwitch.isEnabled()&&logger!=null){
            logger.debug(msg);
        }
    }
}
