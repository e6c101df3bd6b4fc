/*
 * Parses a JSON string into the given class, using a new Gson for each call.
 */
package app.event;

import com.google.gson.Gson;

public class GsonUtil {
    public static <T> T fromJson2(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
