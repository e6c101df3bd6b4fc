/*
 * Persists a camera-permission request time and a config last-modify marker in a private
 * SharedPreferences file. It does this through one lazily created shared instance, which each
 * static helper fetches on every call.
 */
package keyreport;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPrefs {

    public static final String PREFS_NAME = "key_report";

    public static final String FIRST_CAM_PERMISSION_KEY = "first_time_request_cam_per";

    public static final String FETCH_CONFIG_LAST_MODIFY_KEY = "fetch_config_last_modify";

    public final SharedPreferences prefs;

    public static ReportPrefs instance;

    public ReportPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first Context passed creates the instance; later calls ignore their argument and return
     * the same object.
     */
    public static synchronized ReportPrefs getInstance(Context c) {
        if (null == instance) {
            synchronized (ReportPrefs.class) {
                if (null == instance) {
                    instance = new ReportPrefs(c);
                }
            }
        }
        return instance;
    }

    public static void setFirstCamPermissionTime(Context ctx, long timeMill) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following read already sees the value.
        getInstance(ctx).prefs.edit().putLong(FIRST_CAM_PERMISSION_KEY, timeMill).apply();
    }

    public static long getFirstCamPermissionTime(Context ctx) {
        // Returns 0 until a time is stored.
        return getInstance(ctx).prefs.getLong(FIRST_CAM_PERMISSION_KEY, 0L);
    }

    public static void setFetchConfigLastModify(Context ctx, String lastModify) {
        getInstance(ctx).prefs.edit().putString(FETCH_CONFIG_LAST_MODIFY_KEY, lastModify).apply();
    }

    public static String getFetchConfigLastModify(Context ctx) {
        // Returns an empty string until a value is stored.
        return getInstance(ctx).prefs.getString(FETCH_CONFIG_LAST_MODIFY_KEY, "");
    }
}
