/*
 * A non-instantiable holder; the private constructor leaves only its static calls. isBlocked
 * always returns false.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * The location SDK's run-time switches.
 */
public final class Config {

    private Config() {
    }

    /** True while the SDK must not go to the network; nothing in this app blocks it. */
    public static boolean isBlocked() {
        return false;
    }
}
