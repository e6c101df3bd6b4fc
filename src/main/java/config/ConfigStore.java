/*
 * Reads string settings from a private preferences file and derives the ABI flag and the device
 * exclusion list from them. Each read opens the file through AppContextHolder's current context.
 * It falls back to the handle saved by init only when that context is null; with neither, callers
 * get their default.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Remote-config values kept on the device, under "group.key" in the preferences file
 * "config_store" (the config download writes them; absent values give the caller's default).
 */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();
    public static final ConfigStore config = INSTANCE;

    private static volatile SharedPreferences prefs;

    private ConfigStore() {
    }

    public static void init(Context context) {
        // Only the first init saves a handle; later calls keep it.
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("config_store", Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        // The current application's file; a kept one would outlive its application (tests make one each).
        Context ctx = app.context.AppContextHolder.getAppContext();
        return ctx != null ? ctx.getSharedPreferences("config_store", Context.MODE_PRIVATE) : prefs;
    }

    public String getParam(String group, String key, String defValue) {
        SharedPreferences p = prefs();
        // For example, group abi and key enabled read the entry "abi.enabled".
        return p == null ? defValue : p.getString(group + "." + key, defValue);
    }

    public String version() {
        return getParam("config", "version", "");
    }

    /** Whether the ABI feature is on; off until the config turns it on. */
    public static boolean isEnabled() {
        // Only the exact string "1" turns it on; "true" or a missing entry give false.
        return "1".equals(INSTANCE.getParam("abi", "enabled", "0"));
    }

    /** Devices (DeviceInfo.fromContext form) the ABI feature skips; comma-separated in the config. */
    public static List<String> exclusionList() {
        String list = INSTANCE.getParam("abi", "exclusion", "");
        // Splits on commas without trimming, so "a, b" gives "a" and " b", and split drops
        // trailing empty parts. The empty case returns an immutable list; otherwise the result is
        // a modifiable copy.
        return list.isEmpty() ? Collections.<String>emptyList() : new ArrayList<>(Arrays.asList(list.split(",")));
    }
}
