/*
 * Gson parsing that returns null on malformed or mismatched JSON instead of throwing.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** Null when the text is not JSON of that shape. */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            // A null json also yields null, since Gson returns null for it.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
