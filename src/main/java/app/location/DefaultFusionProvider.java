/*
 * Implements the fusion provider contract almost entirely as no-ops. Only onLocation produces
 * output: it copies each incoming fix, converts its longitude and latitude through
 * CoordinateTransform, and passes the copy to the listener set by setListener, so fixes that
 * arrive before a listener is registered are dropped. setStatus only stores a value that getStatus
 * reads back, and setLogger installs a process-wide logger on FlpLog. isAvailable reports false
 * and getVdrLinkInfo returns null.
 */
package app.location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.FlpLog;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import diagnostics.DiagnosticLog;
import geo.CoordinateTransform;

import java.util.Map;

public class DefaultFusionProvider extends FusionLocationProvider {

    /**
     * Null until setListener is called; onLocation does nothing while it is null.
     */
    public FusionLocationListener listener;
    /**
     * Holds -1 until setStatus is called; nothing else here changes it.
     */
    public int status = -1;

    @Override
    public void start() {

    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void sendData(byte[] eikonal) {

    }

    @Override
    public void onLocation(Location loc) {
        if (listener != null) {
            Location location = null;
            // On API 25 and below, a failure of the copy constructor is caught and logged, which
            // leaves location null and drops the fix; on newer levels the exception reaches the
            // caller.
            if(Build.VERSION.SDK_INT <= 25){
                try{
                    location = new Location(loc);
                }catch (Exception e){
                    DiagnosticLog.getInstance().warn("cloneLocation fail:" + e.getMessage());
                }
            }else{
                location = new Location(loc);
            }
            if(location != null){
                // Working on the copy leaves the caller's Location untouched. Only index 0
                // (longitude) and index 1 (latitude) are written back, so altitude keeps its
                // original value.
                double[] converted = CoordinateTransform.transform(location.getLongitude(),location.getLatitude(),location.getAltitude());
                location.setLongitude(converted[0]);
                location.setLatitude(converted[1]);
                listener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void setListener(FusionLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorTimestamps(long[] sensorStartTimestamps, long preSteteTs) {

    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onGpsLocation(Location location) {

    }

    @Override
    public void onSentence(long timestamp, String nmeaSentence) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void reportEvent(int requestId, String eventId, String itemId) {

    }

    @Override
    public void setUpdateInterval(long updateInterval) {

    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void onGnssStatusChanged(GnssStatus gnssStatus, long startTimestamp) {

    }

    @Override
    public void setPeriod(int period) {

    }

    @Override
    public void setState(int state) {

    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void setRoadPoints(GeoPoint[] points) {
    }

    @Override
    public void setLocationSource(LocationSource.LocationSink locationSink) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void onGpsStatusChanged(GpsStatus gpsStatus, long startTimestamp) {

    }

    @Override
    public void setProcessName(String processName) {

    }

    @Override
    public void onWifiLocation(DidiWifiLocation wifiLocation) {
    }

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        // Always null here, so callers must handle a missing link info.
        return null;
    }

    @Override
    public void setLogger(LocLogger logger) {
        // Assigns a static field, so the logger applies to every FlpLog user in the process, not
        // only to this instance.
        FlpLog.logger = logger;
    }

    @Override
    public void updateVdrLinkInfo(VDRLinkInfo vdrLinkInfo) {

    }

    @Override
    public void updateConfig(boolean global, Map<String, String> configMap) {

    }

    @Override
    public void setFilterLevel(int filterLevel) {

    }

    @Override
    public void release() {

    }
}
