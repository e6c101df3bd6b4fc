// Stands in for the navigation SDK's other (obfuscated) name of its null-safe equality helper;
// it is ObjectUtil.isEqual.
package com.didi.hawaii.utils;

public final class eighteengivsifye_2 {

    private eighteengivsifye_2() {
    }

    public static boolean eighteenzyccwung(Object a, Object b) {
        return ObjectUtil.isEqual(a, b);
    }
}
