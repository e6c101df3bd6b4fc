/*
 * Reads experiment toggles from the app's private "experiments" preferences. getToggle resolves
 * the boolean once, at call time, and returns a Toggle. The Toggle keeps the preferences so getInt
 * can read its params later. Without an app context, both the flag and every param fall back to
 * the caller's defaults.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;

/**
 * Experiment toggles read from local config (the SharedPreferences file "experiments": a boolean
 * per toggle name, params as "name.param"); a toggle absent there takes the caller's default.
 */
public class ExperimentApi {
    private static final ExperimentApi INSTANCE = new ExperimentApi();

    public static class Toggle {
        public final String name;
        public final boolean value;
        private final SharedPreferences prefs;

        Toggle(String name, boolean value, SharedPreferences prefs) {
            this.name = name;
            this.value = value;
            this.prefs = prefs;
        }

        public boolean getValue() {
            return value;
        }

        public boolean isEnabled() {
            return value;
        }

        /**
         * Only a value stored as an Integer counts. For toggle "a" and param "b" the key is "a.b",
         * and a Long or String stored under that key yields def.
         */
        public int getInt(String param, int def) {
            if (prefs == null) return def;
            Map<String, ?> all = prefs.getAll();
            Object v = all.get(name + "." + param);
            return v instanceof Integer ? (Integer) v : def;
        }
    }

    public static ExperimentApi getInstance() {
        return INSTANCE;
    }

    public Toggle getToggle(String name, boolean def) {
        Context ctx = BusinessApi.getInstance().getAppContext();
        SharedPreferences prefs = ctx == null ? null : ctx.getSharedPreferences("experiments", Context.MODE_PRIVATE);
        // contains is checked first so that a stored false and an absent key are told apart; when
        // the key is present, getBoolean's def is never used.
        boolean value = prefs != null && prefs.contains(name) ? prefs.getBoolean(name, def) : def;
        return new Toggle(name, value, prefs);
    }
}
