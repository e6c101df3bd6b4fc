/*
 * Singleton entry that forwards each event's name and params to Tracker.getInstance(), where the
 * common params are merged in and the event is recorded.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/** The tracking entry that ApolloLogBridge calls, under the names it calls: hands each event on to {@link Tracker}. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String name, String label, Map<String, Object> params) {
        Tracker.getInstance().trackEvent(name, params);
    }
}
