/*
 * encode and decode reverse each other over UTF-8, and NO_WRAP keeps line breaks out of the
 * encoded text.
 */
package codec;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

/** Encodes stored values so they are not kept as plain text (Base64); null passes through. */
public class StringCodec {
    public static String encode(String value) {
        if (value == null) return null;
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) return null;
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
