/*
 * Holds one shared logger in a static field that stays null until a provider's setLogger assigns
 * it; the class cannot be instantiated.
 */
package com.didi.flp.utils;

import app.location.LocLogger;

/**
 * The logger that the fused-location code writes to; set through FusionLocationProvider.setLogger.
 */
public final class FlpLog {

    public static LocLogger logger;

    private FlpLog() {
    }
}
