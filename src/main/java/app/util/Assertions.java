/*
 * A true condition logs nothing; a false one logs the message at error level under the Assertions
 * tag.
 */
package app.util;

import android.util.Log;

/** Soft assertion: a failed check is logged, not thrown. */
public class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            Log.e("Assertions", message);
        }
    }
}
