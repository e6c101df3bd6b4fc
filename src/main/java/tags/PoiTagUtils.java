/*
 * Null-tolerant emptiness checks: a null collection or map counts as empty.
 */
package tags;

import java.util.Collection;
import java.util.Map;

public class PoiTagUtils {
    public static boolean isEmpty(Collection<?> tags) {
        return tags == null || tags.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
