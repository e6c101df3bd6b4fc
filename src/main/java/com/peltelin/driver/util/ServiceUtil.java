/*
 * Callers get null in three cases alike: no context, a lookup that throws a runtime exception, or
 * a name the system doesn't know.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** System services by name, null when the context is missing or the lookup fails. */
public final class ServiceUtil {
    private ServiceUtil() {
    }

    public static Object getSystemService(Context context, String name) {
        if (context == null) return null;
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
