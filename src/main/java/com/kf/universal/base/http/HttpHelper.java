/*
 * Builds one request map: base params first, then the data's entries, so data wins on a shared key
 * (base token a and data token b sends b).
 */
package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/** Joins the base params and a request's own data (a map, or a bean's fields) into one request map. */
public class HttpHelper {
    // Whole numbers stay whole (Long), so a bean's int field is not sent as 5.0.
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public Map<String, Object> buildRequest(Map<String, String> baseParams, Object data) {
        Map<String, Object> request = new HashMap<>();
        if (baseParams != null) request.putAll(baseParams);
        if (data instanceof Map) {
            // Keys go through String.valueOf: an Integer key 5 becomes "5", and a null key becomes
            // "null".
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) request.put(String.valueOf(e.getKey()), e.getValue());
        } else if (data != null) {
            // The JSON round trip turns a bean's fields into entries; Gson omits null fields, and
            // a String or number here makes fromJson throw.
            Map<String, Object> fields = GSON.fromJson(GSON.toJson(data), new TypeToken<Map<String, Object>>() { }.getType());
            if (fields != null) request.putAll(fields);
        }
        return request;
    }
}
