/*
 * Supplies the device position and the current city to business code. getLastLocation prefers the
 * location SDK's last fix and falls back to the platform LocationManager. Every coordinate
 * accessor calls it anew, and the primitive forms turn "no fix" into 0. The city id and city
 * config are plain fields the app sets; they are not derived from the location here.
 */
package com.didi.sdk.business.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.didi.sdk.foundation.location.model.CityConfig;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

/**
 * The platform's last known location (GPS, then network, then passive) and the city id, which
 * the app sets once it is known (empty until then).
 */
public class LocService {
    public static final LocService instance = new LocService();

    /**
     * Starts empty rather than null; setCityId keeps it that way by turning null into "".
     */
    private String cityId = "";
    /**
     * Null until setCityConfig is called.
     */
    private CityConfig cityConfig;

    public static LocService getInstance() {
        return instance;
    }

    public static LocService instance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        Context ctx = BusinessApi.getInstance().getAppContext();
        if (ctx == null) return null;
        // The location SDK's fix first, then the platform's.
        DIDILocation d = DIDILocationManager.getInstance(ctx).getLastKnownLocation();
        if (d != null) {
            // Only provider, coordinates, accuracy and time are copied; other fields of the SDK
            // fix stay at the Location defaults.
            Location l = new Location(d.getProvider());
            l.setLatitude(d.getLatitude());
            l.setLongitude(d.getLongitude());
            l.setAccuracy(d.getAccuracy());
            l.setTime(d.getTime());
            return l;
        }
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        // The first non-null fix wins in this order, whatever its age: a stale GPS fix is returned
        // ahead of a newer network one.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return l;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next
            }
        }
        return null;
    }

    public LocationApi.SearchLoc getLocation() {
        // Both coordinates come from one fix here, unlike calling latitude() and longitude() in
        // turn.
        Location l = getLastLocation();
        return l == null ? null : new LocationApi.SearchLoc(l.getLatitude(), l.getLongitude());
    }

    /**
     * Each call asks for the last location again, so latitude() followed by longitude() may read
     * two different fixes.
     */
    public Double latitude() {
        Location l = getLastLocation();
        return l == null ? null : l.getLatitude();
    }

    public Double longitude() {
        Location l = getLastLocation();
        return l == null ? null : l.getLongitude();
    }

    /** 0 when no location is known. */
    public double getLatitude() {
        // A 0 here can't be told apart from a real fix on the equator; latitude() returns null
        // instead when that matters.
        Double v = latitude();
        return v == null ? 0 : v;
    }

    public double getLongitude() {
        Double v = longitude();
        return v == null ? 0 : v;
    }

    public double getLat() {
        return getLatitude();
    }

    public double getLng() {
        return getLongitude();
    }

    public String getCityId() {
        return cityId;
    }

    /** The city look-up endpoint; none until the app sets one. */
    public CityConfig getCityConfig() {
        return cityConfig;
    }

    public void setCityConfig(CityConfig cityConfig) {
        this.cityConfig = cityConfig;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }
}
