/*
 * Abstract feed that pushes timestamped Location values into a sink; the sink can also register a
 * callback that receives network-location lists with their request time, or an int error code.
 */
package app.location;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class LocationSource {

    public static final int DEFAULT_CODE = 0;

    public abstract void setSink(LocationSink locationSink);

    public interface NetLocationCallback {
        void onNetLocations(long requestTs, List<NetLocation> netLocList);

        void onError(int errorCode);
    }

    public interface LocationSink {
        void onLocation(long timetamp, Location location);

        void setNetLocationCallback(NetLocationCallback callback);
    }

}
