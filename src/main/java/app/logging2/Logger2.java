package app.logging2;

import android.util.Log;

/**
 * Logging utility class that wraps android.util.Log.
 * Provides the ability to set the minimum level that is logged.
 */
public final class Logger2 {
  public static final String TAG = "apphttp";

  /** File name for the log level; not read by this class */
  public static final String LEVEL_FILE = "loglevel.txt";

  // default is to show logs starting at VERBOSE
  public static int level = Log.VERBOSE;

  /**
   * Throws on construction so the class is used only through its static members.
   */
  public Logger2() {
    throw new RuntimeException();
  }

  /**
   * Logs a warning message with an associated throwable.
   *
   * @return the number of bytes written
   */
  public static int warn(String tag, String message, Throwable error) {
    // Android priorities rise from VERBOSE (2) to ERROR (6). A call is written only when its
    // priority is at least level, so level = Log.INFO drops debug and verbose. Skipped calls
    // return 0.
    if (Log.WARN < level) {
      return 0;
    }
    return Log.w(tag, message, error);
  }

  /**
   * Logs a throwable as a warning
   */
  public static int warn(String tag, Throwable error) {
    if (Log.WARN < level) {
      return 0;
    }
    return Log.w(tag, error);
  }

  /**
   * Logs a warning message
   */
  public static int warn(String tag, String message) {
    if (Log.WARN < level) {
      return 0;
    }
    return Log.w(tag, message);
  }

  /**
   * Logs an info message with an associated throwable.
   */
  public static int info(String tag, String message, Throwable error) {
    if (Log.INFO < level) {
      return 0;
    }
    return Log.i(tag, message, error);
  }

  /**
   * Logs an info message
   */
  public static int info(String tag, String message) {
    if (Log.INFO < level) {
      return 0;
    }
    return Log.i(tag, message);
  }

  /**
   * Logs a debug message with an associated throwable.
   */
  public static int debug(String tag, String message, Throwable error) {
    if (Log.DEBUG < level) {
      return 0;
    }
    return Log.d(tag, message, error);
  }

  /**
   * Logs a debug message
   */
  public static int debug(String tag, String message) {
    if (Log.DEBUG < level) {
      return 0;
    }
    return Log.d(tag, message);
  }

  /**
   * Logs a verbose message with an associated throwable.
   */
  public static int verbose(String tag, String message, Throwable error) {
    if (Log.VERBOSE < level) {
      return 0;
    }
    return Log.v(tag, message, error);
  }

  /**
   * Logs a verbose message
   */
  public static int verbose(String tag, String message) {
    if (Log.VERBOSE < level) {
      return 0;
    }
    return Log.v(tag, message);
  }

  /**
   * Logs an error message with an associated throwable.
   */
  public static int error(String tag, String message, Throwable error) {
    if (Log.ERROR < level) {
      return 0;
    }
    return Log.e(tag, message, error);
  }

  /**
   * Logs an error message
   */
  public static int error(String tag, String message) {
    if (Log.ERROR < level) {
      return 0;
    }
    return Log.e(tag, message);
  }

  /**
   * newLevel is not range-checked: a value above Log.ERROR makes every method here return 0.
   */
  public static void setLevel(int newLevel) {
    // isDisabled always returns false, so the else branch always runs.
    if (isDisabled()) {
      level = Log.VERBOSE;
    } else {
      level = newLevel;
    }
  }

  @Deprecated
  public static boolean isMuted() {
    return false;
  }

  /** Logs the object's hash code and the calling method's name at debug level. */
  public static void logObject(Object redundant) {
    final StringBuilder buf = new StringBuilder();
    // A null argument throws NullPointerException here.
    buf.append(redundant.hashCode());
    // Index 0 is logObject itself, so index 1 names its caller; the length check covers traces
    // with frames omitted.
    StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
    if (stackTrace != null && stackTrace.length >= 2 && stackTrace[1] != null) {
      buf.append("|").append(stackTrace[1].getMethodName());
    }
    debug(redundant.getClass().getSimpleName(), buf.toString());
  }

  public static boolean isDisabled() {
    return false;
  }

  /** Short form of debug. */
  public static int d(String tag, String message) {
    return debug(tag, message);
  }

  /** Untagged lines (logging.Logger's form) go under TAG at debug level. */
  public static int log(String message) {
    return debug(TAG, message);
  }

  public static int log(String tag, String message) {
    return debug(tag, message);
  }

  public static int log(String tag, String format, Object... args) {
    return debug(tag, String.format(format, args));
  }

  /** The untagged line writer, for callers that write Logger2.getLogger().log(...). */
  public static Logger2Line getLogger() {
    return Logger2::log;
  }

  public interface Logger2Line {
    int log(String message);
  }
}
