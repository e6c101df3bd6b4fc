/*
 * Holds the departure-confirmation page's shared state in one process-wide instance: locations,
 * station, city, page type, flags and display text. Callers get it through getInstance. They then
 * read or write it through the accessors, or directly, since every field is public. reset throws
 * all of it away at once by swapping in a fresh instance.
 */
package com.sdk.address.address.confirm.departure;

import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.poi.StationInfo;

public class DepartureConfirmStore {

    /**
     * Created lazily by getInstance and replaced by reset, which both lock on the class, while
     * code that assigns this field directly takes no lock.
     */
    public static DepartureConfirmStore instance;

    /**
     * Stays -1 until setPageType or a direct write gives it a value.
     */
    public int pageType = -1;

    public String startName;
    public LatLng startLatLng;
    public LatLng endLatLng;
    public StationInfo station;
    public String cityName;

    public long timestamp;
    public boolean loading;

    public boolean enabled;

    public String tips;
    public String hint;

    /**
     * tips and hint start as empty strings rather than null and enabled starts true, so getTips
     * and getHint never return null until something sets them so.
     */
    public DepartureConfirmStore() {
        timestamp = 0;
        loading = false;
        enabled = true;
        tips = "";
        hint = "";
    }

    /**
     * The class lock ensures two threads making the first call at the same time do not each create
     * their own instance.
     */
    public synchronized static DepartureConfirmStore getInstance() {
        if (instance == null) {
            instance = new DepartureConfirmStore();
        }
        return instance;
    }

    /**
     * Replaces the instance rather than clearing it, so a reference fetched before reset keeps the
     * old values while later getInstance calls see the defaults.
     */
    public synchronized static void reset() {
        instance = new DepartureConfirmStore();
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public LatLng getStartLatLng() {
        return startLatLng;
    }

    public void setStartLatLng(LatLng latLng) {
        this.startLatLng = latLng;
    }

    public LatLng getEndLatLng() {
        return endLatLng;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
    }

    public StationInfo getStation() {
        return station;
    }

    public void setStation(StationInfo station) {
        this.station = station;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
