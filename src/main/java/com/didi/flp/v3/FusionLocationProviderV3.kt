/*
 * start registers the fused listener with the plugin, starts the plugin, subscribes the sensor
 * listener and reports STATE_ONE. stop undoes those steps in reverse order and reports STATE_ZERO,
 * and release adds plugin destruction and a parser reset. Raw fixes from onLocation and
 * onGpsLocation travel one way, into the engine, while fused results come back through
 * fusedListener. Raw NMEA sentences are kept in the parser so their altitude can be matched to
 * later fused fixes. Most other provider callbacks are accepted and ignored.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.Location
import app.location.FusionLocationListener
import app.location.FusionLocationProvider
import app.location.LocLogger
import app.location.LocationSource
import app.location.NmeaParser
import com.didi.flp.utils.FlpLog
import com.didi.flp.v3.jni.JniUtils
import com.didi.vdr.entity.GeoPoint
import com.didi.vdr.entity.VDRLinkInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import geo.CoordinateTransform
import vdr.VdrSensor

/**
 * V3融合定位: GNSS fixes and sensor samples go to the VDR/ESKF engine on its work thread, and the
 * fused fixes that [VDRLocationPlugin] passes on reach the listener in GCJ-02, with the GGA
 * altitude when the last NMEA sentence matches the fix.
 */
class FusionLocationProviderV3(context: Context) : FusionLocationProvider() {

    /**
     * Falls back to the given context only when there is no application context; otherwise the
     * provider never holds an Activity.
     */
    private val appContext: Context = context.applicationContext ?: context
    private val plugin = VDRLocationPlugin.getInstance()
    private val nmeaParser = NmeaParser(appContext)
    private val sensorListener = VdrSensorListenerProvider()

    /**
     * Volatile so a listener set on one thread is seen by the fused callback, which may run on
     * another.
     */
    @Volatile
    private var listener: FusionLocationListener? = null
    private var status = STATE_ZERO
    private var linkInfo: VDRLinkInfo? = null

    private val fusedListener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation) {
            // transform takes longitude first with altitude 0, and its result keeps that order:
            // index 0 is longitude and index 1 is latitude.
            val converted = CoordinateTransform.transform(location.longitude, location.latitude, 0.0)
            val loc = Location("flp")
            loc.longitude = converted[0]
            loc.latitude = converted[1]
            loc.accuracy = location.accuracy
            loc.bearing = location.bearing
            loc.speed = location.speed
            loc.time = location.time
            // The fix must be handed to the parser before its altitude is asked for, because the
            // parser matches GGA data against this fix; -1 means it found no match.
            nmeaParser.setLocation(loc)
            val altitude = nmeaParser.getGgaAltitude()
            if (altitude != -1f) {
                loc.altitude = altitude.toDouble()
            }
            // The listener gets the engine's untransformed DLocation first, then the converted
            // Location.
            listener?.onDLocation(location)
            listener?.onLocationChanged(loc)
        }
    }

    override fun setListener(listener: FusionLocationListener?) {
        this.listener = listener
    }

    override fun start() {
        // The listener is registered before the plugin starts, so a fix produced right after start
        // already has somewhere to go.
        plugin.setLocationListener(fusedListener)
        plugin.start()
        VdrSensor.addListener(appContext, sensorListener)
        setStatus(STATE_ONE)
    }

    override fun stop() {
        VdrSensor.removeListener(appContext, sensorListener)
        plugin.stop()
        plugin.removeLocationListener(fusedListener)
        setStatus(STATE_ZERO)
    }

    override fun onLocation(loc: Location?) {
        onGpsLocation(loc)
    }

    override fun onGpsLocation(location: Location?) {
        // A null fix is dropped and never reaches the engine.
        if (location == null) {
            return
        }
        // A fix without a provider name is tagged "gps".
        val fix = DLocation(location.latitude, location.longitude, location.accuracy, location.bearing,
            location.speed, location.time, location.provider ?: "gps")
        // Posted so that the native update runs on the ESKF work thread rather than on the
        // caller's thread.
        eskfWorkThreadDispatcher.post { JniUtils.updateGps(fix) }
    }

    override fun onSentence(l: Long, str: String?) {
        nmeaParser.onNmeaSentence(str, l)
    }

    override fun onGpsStatusChanged(gpsStatus: GpsStatus?, l: Long) {}

    override fun onGnssStatusChanged(gnssStatus: GnssStatus?, l: Long) {}

    override fun onWifiLocation(wifiLocation: DidiWifiLocation?) {}

    override fun onSensorTimestamps(sensorStartTimestamps: LongArray?, preSteteTs: Long) {}

    override fun sendData(eikonal: ByteArray?) {}

    @Deprecated("")
    override fun setLocationSource(locationSink: LocationSource.LocationSink?) {}

    override fun setProcessName(processName: String?) {}

    /**
     * Stores the new status and always notifies the listener, even when the value has not changed.
     */
    override fun setStatus(status: Int) {
        this.status = status
        listener?.onStatusChanged(status)
    }

    override fun getStatus(): Int = status

    override fun setMode(mode: Int) {}

    override fun updateConfig(global: Boolean, configMap: MutableMap<String, String>?) {}

    override fun updateVdrLinkInfo(vdrLinkInfo: VDRLinkInfo?) {
        linkInfo = vdrLinkInfo
    }

    override fun flush() {}

    override fun setPeriod(i: Int) {}

    override fun reportEvent(eventId: Int, state: String?, payLoad: String?) {}

    override fun setFilterLevel(filterLevel: Int) {}

    override fun setLogger(logger: LocLogger?) {
        FlpLog.logger = logger
    }

    override fun setRoadPoints(points: Array<out GeoPoint>?) {}

    override fun setUpdateInterval(updateInterval: Long) {}

    override fun setState(state: Int) {}

    override fun isAvailable(): Boolean = true

    /**
     * Stops first so the sensor and plugin listeners are removed before the plugin is destroyed;
     * the parser reset then drops any stored NMEA state.
     */
    override fun release() {
        stop()
        plugin.destroy()
        nmeaParser.reset()
    }

    override fun getVdrLinkInfo(): VDRLinkInfo? = linkInfo
}
