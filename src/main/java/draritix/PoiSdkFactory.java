/*
 * Rejects a null context, initializes SystemUtil with it, then builds a PoiSdk from the
 * application context. The one-argument form passes env_prod as false.
 */
package draritix;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class PoiSdkFactory {
    public static PoiSdk create(Context context, boolean env_prod) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }

        SystemUtil.init(context);

        return PoiSdkProvider.create(context.getApplicationContext(), env_prod);
    }
    public static PoiSdk create(Context context) {
        return create(context, false);
    }
}
