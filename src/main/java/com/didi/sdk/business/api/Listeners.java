/*
 * Callback type that ListenerManager calls each time ProviderRegistry registers a provider by
 * name.
 */
package com.didi.sdk.business.api;

/** Listener types kept by {@link ListenerManager}. */
public interface Listeners {
    interface ServiceListener {
        void onServiceRegistered(String name, ProviderRegistry.Provider provider);
    }
}
