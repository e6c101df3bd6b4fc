package com.peltelin.driver.util;

import android.content.Context;

/**
 * System services by name; null when the context is missing.
 */
public class ServiceUtils {
    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }
}
