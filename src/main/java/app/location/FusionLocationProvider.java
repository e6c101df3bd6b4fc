/*
 * Defines the contract of a location fusion engine: input feeds for raw and GPS fixes, GPS/GNSS
 * status, Wi-Fi fixes, sensor timestamps, NMEA sentences and raw bytes; configuration setters; a
 * start/stop/release lifecycle; and output through a FusionLocationListener. getInstance lazily
 * builds one shared instance. On the first call it picks FusionLocationProviderV3 or
 * DefaultFusionProvider from ApolloProxy's v3 flag, and it does not revisit that choice
 * afterwards.
 */
package app.location;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.FusionLocationProviderV3;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

public abstract class FusionLocationProvider {


    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads. Because the field is public and non-final, code may replace or null it,
     * and the next getInstance call then builds a new instance.
     */
    public static volatile FusionLocationProvider instance = null;

    /**
     * context reaches only the V3 constructor, and only when the instance is first created; later
     * calls ignore it.
     */
    public static FusionLocationProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (FusionLocationProvider.class) {
                // Rechecked under the lock so two threads racing past the first check don't both
                // construct a provider.
                if (instance == null) {
                    // v3 provider when the Apollo switch is on, else the default one
                    if (ApolloProxy.getInstance().isV3Enabled()) {
                        instance = new FusionLocationProviderV3(context);
                        LogHelper.log("[FusionLocationProvider] getInstance => v3");
                    } else {
                        instance = new DefaultFusionProvider();
                        LogHelper.log("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }
        return instance;
    }

    public abstract void setListener(FusionLocationListener listener);

    public abstract void start();
    public abstract void stop();

    public abstract void onLocation(Location loc);
    public abstract void onGpsLocation(Location location);
    public abstract void onGpsStatusChanged(GpsStatus gpsStatus, long l);
    public abstract void onGnssStatusChanged(GnssStatus gnssStatus, long l);
    public abstract void onWifiLocation(DidiWifiLocation wifiLocation);
    public abstract void onSensorTimestamps(long[] sensorStartTimestamps, long preSteteTs);

    public abstract void sendData(byte[] eikonal);

    public abstract void onSentence(long l, String str);

    /**
     * Deprecated but still abstract, so every subclass must still implement it.
     */
    @Deprecated
    public abstract void setLocationSource(LocationSource.LocationSink locationSink);

    public abstract void setProcessName(String processName);

    public abstract void setStatus(int status);

    public abstract int getStatus();

    public abstract void setMode(int mode);

    public abstract void updateConfig(boolean global, Map<String, String> configMap);

    public abstract void updateVdrLinkInfo(VDRLinkInfo vdrLinkInfo);

    public abstract void flush();


    public abstract void setPeriod(int i);

    public abstract void reportEvent(int eventId, String state, String payLoad);

    public abstract void setFilterLevel(int filterLevel);

    public abstract void setLogger(LocLogger logger);

    public abstract void setRoadPoints(GeoPoint[] points);

    public abstract void setUpdateInterval(long updateInterval);

    public abstract void setState(int state);

    public abstract boolean isAvailable();

    public abstract void release();


    public abstract VDRLinkInfo getVdrLinkInfo();


    /**
     * STATE_ values run 0 to 6 with no gaps. STATE_ZERO, OPTION_ZERO and FLAG_ZERO are all 0, so a
     * stored int can't tell which family it came from.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;

    public static final int OPTION_ZERO = 0;
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;

    public static final int FLAG_ZERO = 0;
}
