/*
 * Contract of a named key-value store, handed out by KvStorage.getStorage. The typed getters take
 * the default the caller wants for a missing key, while the typed putters and remove each change
 * one key.
 */
package com.didi.sdk.business.api;

/** Key-value storage as the app uses it. */
public interface StorageApi {
    interface KvStorage {
        String getString(String key, String def);

        void putString(String key, String value);

        long getLong(String key, long def);

        void putLong(String key, long value);

        int getInt(String key, int def);

        void putInt(String key, int value);

        boolean getBoolean(String key, boolean def);

        void putBoolean(String key, boolean value);

        void remove(String key);
    }
}
