/*
 * Forwards warnings to the delegate's log and debug messages to its debug method, silently
 * dropping both while no delegate is set.
 */
package loc.transfer.impl;

import api.Logger;

public class TransferLogger {
    public static Logger delegate;

    public static void warn(String s) {
        Logger logger = TransferLogger.delegate;
        if (logger != null) {
            logger.log(s);
        }
    }

    public static void debug(String s) {
        Logger logger = TransferLogger.delegate;
        if (logger != null) {
            logger.debug(s);
        }
    }
}
