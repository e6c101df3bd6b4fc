/*
 * Turns an object into a request body by converting it to a Gson JSON tree, then concatenating the
 * JSON text of each top-level field value, with no keys or separators.
 */
package draritix;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class JsonBodySerializer extends com.didichuxing.foundation.io.AbstractSerializer<Object> {
    @Override
    public InputStream serialize(Object object) throws IOException {
        StringBuilder sb = new StringBuilder();

        // getAsJsonObject throws IllegalStateException when the object serializes to anything
        // other than a JSON object, such as an array or a string.
        JsonObject jsonObject = new GsonAdapter().getGson().toJsonTree(object).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // For example, {"a":1,"b":"x"} becomes 1"x": string values keep their quotes, and
            // nested objects are written whole.
            sb.append(entry.getValue().toString());
        }
        String jsonStr = sb.toString();

        ByteArrayInputStream inputStream = new ByteArrayInputStream(jsonStr.getBytes());
        return inputStream;
    }
}
