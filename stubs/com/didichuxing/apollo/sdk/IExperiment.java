// Stand-in for com.didichuxing.apollo.sdk.IExperiment (the vendor's toggle SDK): a toggle's experiment parameters, read
// from its local "params" object; a missing or mistyped parameter gives the caller's default.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class IExperiment {
    private final JSONObject params;

    IExperiment(JSONObject params) {
        this.params = params == null ? new JSONObject() : params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.opt(key);
        if (value == null || defaultValue == null) return value == null ? defaultValue : (T) value;
        if (defaultValue instanceof String) return (T) String.valueOf(value);
        if (!(value instanceof Number) && !(value instanceof Boolean)) {
            try {
                value = Double.valueOf(String.valueOf(value));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        if (defaultValue instanceof Boolean) return value instanceof Boolean ? (T) value : defaultValue;
        if (!(value instanceof Number)) return defaultValue;
        Number number = (Number) value;
        if (defaultValue instanceof Integer) return (T) Integer.valueOf(number.intValue());
        if (defaultValue instanceof Long) return (T) Long.valueOf(number.longValue());
        if (defaultValue instanceof Float) return (T) Float.valueOf(number.floatValue());
        if (defaultValue instanceof Double) return (T) Double.valueOf(number.doubleValue());
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    /** The whole experiment as JSON, its parameters under "params". */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("params", params);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
}
