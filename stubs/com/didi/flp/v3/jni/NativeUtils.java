// Stands in for the native fused-location library's callback bridge (com.didi.flp.v3.jni.NativeUtils):
// holds the listener that JniUtils hands each fused fix to.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {

    private static volatile FuseLocListener4Native listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocListener4Native l) {
        listener = l;
    }

    static void onFuseLoc(DLocation location) {
        FuseLocListener4Native l = listener;
        if (l != null) {
            l.onFuseLocChanged(location);
        }
    }

    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }
}
