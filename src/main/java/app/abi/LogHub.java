/*
 * Process-wide singleton that forwards tagged messages to Logger2's static methods. info and i
 * behave identically, and warn uses the warning level.
 */
package app.abi;

import app.logging2.Logger2;

/** The shared tagged logger: LogHub.logger().info(tag, message) goes to Logger2. */
public final class LogHub {
    private static final LogHub LOGGER = new LogHub();

    public static LogHub logger() {
        return LOGGER;
    }

    public void info(String tag, String message) {
        Logger2.info(tag, message);
    }

    public void i(String tag, String message) {
        Logger2.info(tag, message);
    }

    public void warn(String tag, String message) {
        Logger2.warn(tag, message);
    }
}
