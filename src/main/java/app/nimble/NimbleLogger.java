/*
 * Wraps one shared logging handle, created once when the class loads, and prefixes each message
 * with the instance's tag; every level method follows the same rule. withTag builds a tagged
 * logger, and create builds an untagged one whose messages pass through unchanged.
 */
package app.nimble;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;

import tracklog.TrackLogHandle;

public class NimbleLogger {

    public static final String LOG_NAME = "NLogger";
    public static TrackLogHandle delegate;
    public String tag = null;

    static {
        delegate = LoggerFactory.getLogger(LOG_NAME);
    }

    public static NimbleLogger withTag(String tag) {
        NimbleLogger logger = new NimbleLogger();
        logger.tag = tag;
        return logger;
    }

    public static NimbleLogger create() {
        return new NimbleLogger();
    }

    public void logDebug(final String log) {
        // A null or empty tag skips the prefix; otherwise, with tag NLogger, the message hello is
        // sent as ===NLogger=== hello.
        if (TextUtils.isEmpty(tag)) {
            delegate.debug(log);
        } else {
            delegate.debug("===" + tag + "=== " + log);
        }
    }

    public void logInfo(final String log) {
        if (TextUtils.isEmpty(tag)) {
            delegate.info(log);
        } else {
            delegate.info("===" + tag + "=== " + log);
        }
    }

    public void logWarn(final String log) {
        if (TextUtils.isEmpty(tag)) {
            delegate.warn(log);
        } else {
            delegate.warn("===" + tag + "=== " + log);
        }
    }

    public void logError(final String log) {
        if (TextUtils.isEmpty(tag)) {
            delegate.error(log);
        } else {
            delegate.error("===" + tag + "=== " + log);
        }
    }
}
