package com.didichuxing.bigdata.dp.locsdk;

/**
 * The location SDK's run-time switches.
 */
public final class Config {

    private static volatile boolean blocked;

    private Config() {
    }

    /** True while the SDK must not go to the network (set by the host, e.g. before consent). */
    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean isBlocked) {
        blocked = isBlocked;
    }
}
