// Stand-in for com.didichuxing.apollo.sdk.Apollo (the vendor's remote toggle SDK), under the names the app calls.
// Toggles come from the app's local config: the private SharedPreferences file "apollo_toggles",
// each key a toggle name whose value is JSON {"allow": true, "params": {...}}. The app ships it empty; an absent or
// unreadable toggle is off. A read that asks to be logged hands an ApolloLog (toggle name, allow) to the log listener
// that the app sets at start.
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.didichuxing.apollo.sdk.log.ApolloLog;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class Apollo {
    public static final String PREFS = "apollo_toggles";
    private static final String TAG = "Apollo";
    private static LogListener logListener;

    /** Hears the toggle exposures logged by reads. */
    public interface LogListener {
        void onLog(ApolloLog log);
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** logExposure: whether the read is logged, as the SDK reports toggle exposures. */
    public static IToggle getToggle(String name, boolean logExposure) {
        JSONObject config = null;
        SharedPreferences prefs = prefs();
        String raw = prefs == null || name == null ? null : prefs.getString(name, null);
        if (raw != null) {
            try {
                config = new JSONObject(raw);
            } catch (org.json.JSONException e) {
                Log.w(TAG, "bad toggle config for " + name, e);
            }
        }
        IToggle toggle = new IToggle(name, config != null && config.optBoolean("allow"),
                new IExperiment(config == null ? null : config.optJSONObject("params")));
        if (logExposure) {
            Log.i(TAG, "toggle " + name + " allow=" + toggle.allow());
            Map<String, Object> entries = new HashMap<>();
            entries.put("toggle", String.valueOf(name));
            entries.put("allow", toggle.allow());
            if (logListener != null) logListener.onLog(new ApolloLog(entries));
        }
        return toggle;
    }

    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
