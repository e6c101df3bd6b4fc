package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** Named key-value stores kept in SharedPreferences files of the same name. */
public class KvStorage {
    public static final KvStorage instance = new KvStorage();

    public static KvStorage getInstance() {
        return instance;
    }

    public static KvStorage instance() {
        return instance;
    }

    public StorageApi.KvStorage getStorage(String name) {
        return new Prefs(BusinessApi.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public StorageApi.KvStorage getStorageItem(String name) {
        return getStorage(name);
    }

    /** A provider registered under this name, or null. */
    public ProviderRegistry.Provider getServiceByName(String name) {
        return ProviderRegistry.get(name);
    }

    private static class Prefs implements StorageApi.KvStorage {
        private final SharedPreferences sp;

        Prefs(SharedPreferences sp) {
            this.sp = sp;
        }

        @Override
        public String getString(String key, String def) { return sp.getString(key, def); }

        @Override
        public void putString(String key, String value) { sp.edit().putString(key, value).apply(); }

        @Override
        public long getLong(String key, long def) { return sp.getLong(key, def); }

        @Override
        public void putLong(String key, long value) { sp.edit().putLong(key, value).apply(); }

        @Override
        public int getInt(String key, int def) { return sp.getInt(key, def); }

        @Override
        public void putInt(String key, int value) { sp.edit().putInt(key, value).apply(); }

        @Override
        public boolean getBoolean(String key, boolean def) { return sp.getBoolean(key, def); }

        @Override
        public void putBoolean(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }

        @Override
        public void remove(String key) { sp.edit().remove(key).apply(); }
    }
}
