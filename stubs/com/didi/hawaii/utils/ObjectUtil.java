// Stands in for the navigation SDK's null-safe equality helper (com.didi.hawaii.utils.ObjectUtil).
package com.didi.hawaii.utils;

public final class ObjectUtil {

    private ObjectUtil() {
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
