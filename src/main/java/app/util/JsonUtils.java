/*
 * One shared Gson instance, which is thread-safe, turns any object into JSON text.
 */
package app.util;

import com.google.gson.Gson;

/** JSON text of an object (gson). */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
