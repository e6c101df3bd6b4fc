/*
 * Singleton holding the service listeners that ProviderRegistry notifies after each registration.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the business listeners and calls them back. */
public class ListenerManager {
    private static final ListenerManager INSTANCE = new ListenerManager();

    /**
     * Copy-on-write so a listener may add or remove listeners while being notified: the loop keeps
     * iterating the snapshot it started with.
     */
    private final List<Listeners.ServiceListener> serviceListeners = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public static ListenerManager instance() {
        return INSTANCE;
    }

    public void addListener(Listeners.ServiceListener listener) {
        // Null and an already present listener are ignored, so each listener is told once per
        // registration.
        if (listener != null && !serviceListeners.contains(listener)) serviceListeners.add(listener);
    }

    public void removeListener(Listeners.ServiceListener listener) {
        serviceListeners.remove(listener);
    }

    void notifyServiceRegistered(String name, ProviderRegistry.Provider provider) {
        for (Listeners.ServiceListener l : serviceListeners) l.onServiceRegistered(name, provider);
    }
}
