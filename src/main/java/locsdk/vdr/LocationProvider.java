/*
 * Abstract contract for a location provider, and the process-wide holder of its single instance.
 * getInstance builds the concrete subclass named there on first use, from the application context
 * and the caller's handler. Later calls return that same object, and their arguments have no
 * effect. Callers configure the instance through the setters, then start and stop it.
 */
package locsdk.vdr;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didi.vdr.v2p.DidiVDRLocationProvider;

import java.util.Map;

public abstract class LocationProvider {
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_FIVE = 5;

    public static final boolean FLAG_DISABLED = false;

    public static final int STATUS_ZERO_ALT = 0;

    public static final int STATUS_ONE_ALT = 1;

    public static final int STATUS_TWO_ALT = 2;

    public static LocationProvider instance;

    public static LocationProvider getInstance(Context context, Handler handler, boolean flag) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LocationProvider.class) {
                if (instance == null) {
                    // Stores the application context rather than the caller's, since the instance
                    // lives as long as the process.
                    instance = new DidiVDRLocationProvider(context.getApplicationContext(), handler);
                }
            }
        }

        return instance;
    }

    @Deprecated
    public abstract void setRoute(GeoPoint[] route);

    public abstract void setMode(int mode);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onFlpPosition(FLPPosition position) {
    }

    @Deprecated
    public abstract void setListener(VdrLocationListener listener);

    public abstract void setLinkInfo(VDRLinkInfo linkInfo);

    @Deprecated
    public abstract void applyOptions(boolean enabled, Map<String, String> options);

    public abstract boolean isRunning();

    public abstract void start();

    public abstract void stop();

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public DidiVDRLocation getLastLocation() {
        return null;
    }

    public abstract void setSource(String source);

    public abstract void setLocation(Location location);

    public abstract void setPriority(int priority);
}
