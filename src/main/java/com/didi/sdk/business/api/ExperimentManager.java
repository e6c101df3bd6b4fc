/*
 * Shorthand over ExperimentApi with a default of false, so a toggle missing from the preferences,
 * or read without an app context, comes back off.
 */
package com.didi.sdk.business.api;

/** Short form of {@link ExperimentApi}: a toggle off unless the local config turns it on. */
public class ExperimentManager {
    private static final ExperimentManager INSTANCE = new ExperimentManager();

    public static ExperimentManager instance() {
        return INSTANCE;
    }

    public ExperimentApi.Toggle get(String name) {
        return ExperimentApi.getInstance().getToggle(name, false);
    }
}
