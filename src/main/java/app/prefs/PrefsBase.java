/*
 * Serves as the base for preference stores. Each subclass names its file through prefsName, and
 * the constructor opens that file in private mode and creates one editor kept for the object's
 * life. Reads go straight to SharedPreferences, while staged changes such as clearAll reach disk
 * only when commit runs on that same editor.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PrefsBase {

    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public PrefsBase(Context context) {
        // prefsName is called from the constructor, so an override runs before the subclass's own
        // fields are initialized; the overrides here return literals.
        String prefsName = prefsName();
        prefs = context.getSharedPreferences(
                TextUtil.isEmpty(prefsName) ?
                        this.getClass().getSimpleName() : prefsName,
                Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * @return If empty, name by getClass().getSimpleName()
     */
    public abstract String prefsName();

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public int readInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    public boolean readBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public long readLong(String key, long defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    public String readString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    public float readFloat(String key, float defaultVal) {
        return prefs.getFloat(key, defaultVal);
    }

    /**
     * Only stages the clear on the shared editor, and the disk is untouched until commit.
     */
    public void clearAll() {
        editor.clear();
    }

    /**
     * Writes everything staged on the shared editor to disk; false when the write failed.
     */
    public boolean commit() {
        return editor.commit();
    }

}
