/*
 * Lazily creates one shared TrackLogHandle and writes messages through it, each one prefixed
 * either by a tag or by the calling thread's name in brackets.
 */
package app.log2;

import com.didi.sdk.logging.LoggerFactory;

import tracklog.TrackLogHandle;

public final class LogHelper2 {

	public static TrackLogHandle logger;

	/**
	 * Synchronized so that concurrent first calls create the handle only once; every later call
	 * returns the cached handle.
	 */
	public static synchronized TrackLogHandle getLogger() {
		if (logger != null) {
			return logger;
		}
		logger = LoggerFactory.getLogger("", "hawaii");
		return logger;
	}

	public static void logTagged(String tag, String message) {
		TrackLogHandle log = getLogger();
		if (log != null) {
			log.write(tag + " " + message);
		}
	}

	public static void logWithThread(String message) {
		TrackLogHandle log = getLogger();
		if (log != null) {
			String threadName = getThreadName();
			log.println("[" + threadName + "] " + message);
		}
	}

	public static String getThreadName() {
		return Thread.currentThread().getName();
	}
}
