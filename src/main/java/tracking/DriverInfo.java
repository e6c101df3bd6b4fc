/*
 * Holds a driver's identity, token, business type, country, coordinate and extra info, fills them
 * from an ITrackerContext, and stores country and coordinate in preferences. save writes each
 * value through StringCodec.encode under a key made by encoding driverId plus a TrackerConstants
 * suffix. loadCountry and loadCoordinate read the same keys back and decode them, and the two
 * unchanged checks compare the in-memory values with those stored ones. driverId should be set,
 * normally by fillFromContext, before saving or loading, because a null driverId turns the key
 * prefix into the text null.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import codec.StringCodec;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerExtraInfo;

import storage.PreferenceKeys;
import storage.PreferenceStore;

/**
 * 司机信息
 */
public class DriverInfo {

    public String driverId = null;
    public String token = null;
    public String country;
    public String coordinate;
    public int bizType = -1;
    public String bizCode = "";
    public int dataSourceType;
    public String extraInfo;


    /**
     * TextUtils.equals treats two nulls as equal, so a value that is absent both in memory and in
     * storage counts as unchanged.
     */
    public boolean isCoordinateUnchanged(Context context) {
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }

    public boolean isCountryUnchanged(Context context) {
        return TextUtils.equals(country, loadCountry(context));
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * 带业务线前缀的司机 ID，使多业务线相互隔离
     */
    public String buildStorageKey() {
        // Example: bizCode C and driverId 42 give C42. save and the load methods key on driverId
        // alone, not on this value.
        return TextUtils.isEmpty(bizCode) ? driverId : bizCode + driverId;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    /**
     * 以 driverId 为键保存 country、coordinate 到 SharedPreferences
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = PreferenceStore.getEditor(context);
        // Empty values are skipped, so whatever was stored earlier under that key stays in place.
        if (!TextUtils.isEmpty(country)) {
            editor.putString(PreferenceKeys.encode(driverId + TrackerConstants.PREF_KEY_DRIVER_COUNTRY), StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(PreferenceKeys.encode(driverId + TrackerConstants.PREF_KEY_DRIVER_COORDINATE), StringCodec.encode(coordinate));
        }
        editor.apply();
    }

    public final String loadCountry(Context context) {
        String encodedCountry = PreferenceStore.getPreferences(context)
                .getString(PreferenceKeys.encode(driverId + TrackerConstants.PREF_KEY_DRIVER_COUNTRY), null);
        return StringCodec.decode(encodedCountry);
    }

    public void fillFromContext(ITrackerContext trackerContext, TrackerExtraInfo params) {
        // A null context leaves every identity field as it was, and a null country or coordinate
        // from the context also keeps the old value.
        if (trackerContext != null) {
            token = trackerContext.getToken();
            driverId = trackerContext.getDriverId();
            bizType = trackerContext.getBizType();
            dataSourceType = trackerContext.getDataSourceType();
            Country country = trackerContext.getCountry();
            if (country != null) {
                this.country = country.getCode();
            }
            GPSCoordinate gpsCoordinate = trackerContext.getGPSCoordinate();
            if (gpsCoordinate != null) {
                coordinate = gpsCoordinate.getValue();
            }
            // 259 is BizTypes.HITCHHIKING. Nothing here resets bizCode, so once it is set to C it
            // stays C on later calls with other values.
            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == TrackerConstants.BizTypes.HITCHHIKING) {
                bizCode = "C";
            }
        }
        if (params != null) {
            extraInfo = params.getInfo();
        }
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public final String loadCoordinate(Context context) {
        String encodedCoordinate = PreferenceStore.getPreferences(context)
                .getString(PreferenceKeys.encode(driverId + TrackerConstants.PREF_KEY_DRIVER_COORDINATE), null);
        return StringCodec.decode(encodedCoordinate);
    }

    public String getToken() {
        return token;
    }

    public void fillFromTracker(ITrackerContext trackerContext) {
        fillFromContext(trackerContext, null);
    }

    public int getBizType() {
        return bizType;
    }
}
