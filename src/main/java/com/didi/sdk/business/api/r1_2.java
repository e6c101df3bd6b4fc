package com.didi.sdk.business.api;

import java.util.Map;

/** The tracking entry that ApolloLogBridge calls, under the names it calls: hands each event on to {@link Tracker}. */
public class r1_2 {
    private static final r1_2 INSTANCE = new r1_2();

    public static r1_2 eighteeneammmu() {
        return INSTANCE;
    }

    public void eighteenpwvvtge(String name, String label, Map<String, Object> params) {
        Tracker.getInstance().trackEvent(name, params);
    }
}
