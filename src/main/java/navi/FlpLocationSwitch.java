/*
 * Turns the location manager's FLP mode on or off, but only when navigation config allows FLP and
 * a context is supplied.
 */
package navi;

import android.content.Context;

import com.didi.hawaii.log.HWLog;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public final class FlpLocationSwitch {

    public static void setFlpEnabled(boolean enabled, Context ctx) {
        if (com.didi.hawiinav.common.utils.NaviConfigUtils.isFlpEnabled() && ctx != null) {
            HWLog.info("hw", "flp use " + enabled);
            DIDILocationManager.getInstance(ctx).setFlpEnabled(enabled);
        }
    }
}
