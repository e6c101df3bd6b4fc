/*
 * Singleton facade over key-value storage. Each getStorage call builds a new KvStorageFactory and
 * store for the given name, and getServiceByName reads from ProviderRegistry.
 */
package com.didi.sdk.business.api;

import storage.KvStorageFactory;

/** Named key-value stores, made by the storage factory (MMKV, or SharedPreferences on Android 10/11). */
public class KvStorage {
    public static final KvStorage instance = new KvStorage();

    public static KvStorage getInstance() {
        return instance;
    }

    public static KvStorage instance() {
        return instance;
    }

    public StorageApi.KvStorage getStorage(String name) {
        // A fresh factory and store object are made per call, so callers that read repeatedly can
        // keep the returned store instead of asking again.
        return new KvStorageFactory().create(name);
    }

    public StorageApi.KvStorage getStorageItem(String name) {
        return getStorage(name);
    }

    /** A provider registered under this name, or null. */
    public ProviderRegistry.Provider getServiceByName(String name) {
        return ProviderRegistry.get(name);
    }
}
