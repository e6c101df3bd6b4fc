/*
 * Holds the one Listener given to init; getListener returns null until then, and each value is
 * asked of the listener when read.
 */
package com.didi.sdk.business.api;

/** App values the business SDK asks for; each read goes to the listener given at init. */
public class BusinessConfig {
    public interface Listener {
        String getChannel();

        String getAppId();

        String getStoreAppId();

        int getAppVersion();
    }

    private Listener listener;

    public void init(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}
