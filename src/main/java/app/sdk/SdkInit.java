/*
 * Stores the application context in AppContextHolder once; later calls, or a null context, leave
 * the stored one unchanged.
 */
package app.sdk;

import android.content.Context;

import app.context.AppContextHolder;

/** Makes sure the app context is known before the SDK reports anything. */
public class SdkInit {
    public static void init(Context context) {
        if (AppContextHolder.getAppContext() == null && context != null) {
            AppContextHolder.init(context.getApplicationContext());
        }
    }
}
