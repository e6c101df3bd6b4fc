/*
 * AppContextHolder must already hold a context, for example one set by SdkInit.init.
 */
package app.util;

import app.context.AppContextHolder;

/**
 * Reads the app's resources through the application context.
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return AppContextHolder.getAppContext().getString(resId);
    }
}
