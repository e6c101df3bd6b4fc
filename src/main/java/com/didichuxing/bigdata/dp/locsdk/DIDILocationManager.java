/*
 * A singleton that owns the system location subscription and decides which fix is the latest.
 * startLocation registers this object for GPS and network updates plus an NMEA listener, all on
 * the main looper. Each valid update goes into DIDISystemLocationMultiCache. With FLP off it also
 * becomes lastLocation, converted to GCJ-02; with FLP on it goes to FusionLocationProvider, whose
 * listener then sets lastLocation. setFlpEnabled switches between the two paths, and stopLocation
 * removes both listeners.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import app.location.FusionLocationListener;
import app.location.FusionLocationProvider;

/**
 * The location SDK's entry: takes the system's fixes into the system-fix cache, and, with FLP on,
 * through the fused provider; gives the latest fix out.
 */
public class DIDILocationManager implements LocationListener {

    /**
     * volatile makes the double-checked creation below publish a fully built instance.
     */
    private static volatile DIDILocationManager instance;

    private final Context context;
    private volatile boolean flpEnabled;
    private volatile DIDILocation lastLocation;
    /**
     * started and nmeaListener are read and written only inside the synchronized start and stop
     * methods.
     */
    private boolean started;
    private OnNmeaMessageListener nmeaListener;

    private DIDILocationManager(Context context) {
        this.context = context;
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    // The application context is preferred so the singleton holds no Activity; the
                    // context of any later call is ignored.
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    DAppContextCache.INSTANCE.setContext(app);
                    instance = new DIDILocationManager(app);
                }
            }
        }
        return instance;
    }

    /**
     * Turns fusing on or off; on, system fixes also go to the fused provider, whose fixes then
     * become the latest fix.
     */
    public synchronized void setFlpEnabled(boolean enabled) {
        // Repeating the current value returns early, so the fused provider is never started twice.
        if (flpEnabled == enabled) {
            return;
        }
        flpEnabled = enabled;
        FusionLocationProvider provider = FusionLocationProvider.getInstance(context);
        if (enabled) {
            // The listener is set before start so that fixes produced as soon as the provider
            // starts have a receiver, and it is cleared only after stop.
            provider.setListener(fusedListener);
            provider.start();
        } else {
            provider.stop();
            provider.setListener(null);
        }
        LogHelper.log("[DIDILocationManager] flp enabled=" + enabled);
    }

    /**
     * Listens to the system's GPS and network providers, and to its NMEA sentences, which go to the
     * fused provider while FLP is on; without the location permission it only logs.
     */
    @SuppressLint("MissingPermission")
    public synchronized void startLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The started flag keeps repeated calls from registering twice, and without a
        // LocationManager nothing is registered.
        if (started || lm == null) {
            return;
        }
        try {
            for (String provider : lm.getAllProviders()) {
                if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    // A one-second minimum interval with zero minimum distance delivers updates
                    // even when the device does not move, with callbacks on the main thread.
                    lm.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                }
            }
            // OnNmeaMessageListener exists from API 24, so older devices get only fixes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nmeaListener = (message, timestamp) -> {
                    // The flag is read on each sentence, so turning FLP on or off takes effect
                    // without registering again.
                    if (flpEnabled) {
                        FusionLocationProvider.getInstance(context).onSentence(timestamp, message);
                    }
                };
                lm.addNmeaListener(nmeaListener, new Handler(Looper.getMainLooper()));
            }
            // started is set only after every registration succeeds; a SecurityException leaves it
            // false, so a later call can try again.
            started = true;
        } catch (SecurityException e) {
            LogHelper.logWarn("[DIDILocationManager] no location permission");
        }
    }

    public synchronized void stopLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (started && lm != null) {
            lm.removeUpdates(this);
            if (nmeaListener != null) {
                lm.removeNmeaListener(nmeaListener);
            }
        }
        // started is cleared even when nothing was registered, so the next startLocation registers
        // afresh.
        started = false;
    }

    /**
     * The newest fix: the cache's latest accepted fix when FLP is off, else the last fused fix.
     */
    public DIDILocation getLastKnownLocation() {
        // With FLP off the cache comes first and lastLocation is the fallback. With FLP on only
        // lastLocation counts, and it stays null until the first fused fix unless an earlier
        // system fix set it.
        if (!flpEnabled) {
            DIDILocation cached = DIDISystemLocationMultiCache.getInstance().getLatestLocation();
            if (cached != null) {
                return cached;
            }
        }
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that fail Utils.isLocationCorrect are dropped before caching.
        if (!Utils.isLocationCorrect(location)) {
            return;
        }
        DIDISystemLocationMultiCache.getInstance().cacheLocation(location);
        if (flpEnabled) {
            FusionLocationProvider.getInstance(context).onLocation(location);
        } else {
            // The time of receipt is stored as localTime.
            lastLocation = DIDILocation.fromLocation(location, location.getProvider(), DIDILocation.COORDINATE_TYPE_GCJ02, System.currentTimeMillis());
        }
    }

    /**
     * Provider status and on/off changes are ignored, and the registration stays as it is.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /** Takes the fused fixes, already in GCJ-02. */
    private final FusionLocationListener fusedListener = new FusionLocationListener() {
        // Only the Location callback is used, and FLPLocation objects are ignored.
        @Override
        public void onFlpLocation(FLPLocation flpLocation) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // The fix is built with the WGS84 type so fromLocation does not convert it, then
            // relabelled so coordinateType matches what is stored.
            DIDILocation fused = DIDILocation.fromLocation(location, "flp", DIDILocation.COORDINATE_TYPE_WGS84, System.currentTimeMillis());
            fused.coordinateType = DIDILocation.COORDINATE_TYPE_GCJ02;
            lastLocation = fused;
        }

        @Override
        public void onStatusChanged(int status) {
        }
    };
}
