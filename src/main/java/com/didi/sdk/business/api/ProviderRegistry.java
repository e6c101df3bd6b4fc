/*
 * Static name-to-provider map shared across the process.
 */
package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Named business providers; registering one tells the service listeners of {@link ListenerManager}. */
public class ProviderRegistry {
    /** Marker of a business provider. */
    public interface Provider {
    }

    private static final Map<String, Provider> PROVIDERS = new ConcurrentHashMap<>();

    public static void register(String name, Provider provider) {
        // The put comes first so a listener told of the registration can already get the provider
        // by name. ConcurrentHashMap throws on a null name or provider before any listener is
        // told. Registering a name again replaces the provider and notifies the listeners again.
        PROVIDERS.put(name, provider);
        ListenerManager.instance().notifyServiceRegistered(name, provider);
    }

    public static Provider get(String name) {
        return PROVIDERS.get(name);
    }
}
