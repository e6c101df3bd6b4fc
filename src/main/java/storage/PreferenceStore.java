/*
 * Opens one private preferences file. getEditor makes a fresh editor on each call, so edits must
 * be applied on the editor it returned, not by calling getEditor again.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The tracker's own SharedPreferences file. */
public class PreferenceStore {
    private static final String NAME = "tracker_prefs";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
