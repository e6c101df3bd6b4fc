/*
 * Callback contract for fused output; implementers must handle FLP fixes and status changes, while
 * the Location and DLocation callbacks default to doing nothing.
 */
package app.location;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface FusionLocationListener {

    void onFlpLocation(FLPLocation flpLocation);

    default void onLocationChanged(Location location) {
    }

    default void onDLocation(DLocation dLocation) {
    }

    void onStatusChanged(int status);
}
