// Stands in for the navigation SDK's clock (com.didi.hawaii.utils.HWSystem).
package com.didi.hawaii.utils;

public final class HWSystem {

    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
