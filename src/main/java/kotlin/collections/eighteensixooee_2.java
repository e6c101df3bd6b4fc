/*
 * Wraps Arrays.asList, returning a fixed-size list view backed by the given array.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class eighteensixooee_2 {

    public static <T> List<T> eighteenzyccwung(T[] array) {
        return Arrays.asList(array);
    }
}
