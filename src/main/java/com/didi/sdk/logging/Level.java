/*
 * Handles filter by comparing ordinals against the context's minimum level, so declaration order
 * decides filtering, and priority goes to Log.println.
 */
package com.didi.sdk.logging;

/** Log levels, lowest first; each maps to an android.util.Log priority. */
public enum Level {
    TRACE(android.util.Log.VERBOSE), DEBUG(android.util.Log.DEBUG), INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN), ERROR(android.util.Log.ERROR);

    public final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
