/*
 * Stores driver profile values in its own preferences file through the read, clear and commit
 * helpers of PrefsBase. One shared instance comes from getInstance, built from the first Context
 * passed in. The car type is read once and held in memory until reset empties both the file and
 * that cache.
 */
package app.prefs;

import android.content.Context;

public final class DriverInfoPrefs extends PrefsBase {

    public static final String companyKey = "company";
    public static final String licenseKey = "license";
    public static final String driverPhotoUrlKey = "driver_photo_url";
    public static final String driverNameKey = "driver_name";
    public static final String qrcodeUrlKey = "qrcode_url";
    public static final String coopModeKey = "coop_mode";
    public static final String carTypeKey = "car_type";
    public static final String driverCityIdKey = "driver_city_id";
    public static final String driverCityNameKey = "driver_city_name";
    public static final String driverSerialIdKey = "driver_serialid";
    public static final String driverBusinessIdKey = "driver_business_id";
    public static final String driverCurrentCityNameKey = "driver_current_city_name";
    public static final String nearestAccountKey = "nearest_account";

    public static final String driverRoleKey = "driver_role";
    public static final int zeroCode = 0;
    /**
     * Returned by getDriverRole when no role is stored.
     */
    public static final int defaultRole = 2;

    /* ================= 司机身份标识 ================= */
    public static final String driverDoubleIdentityKey = "driver_double_identity";

    /* ================= 司机余额 ================= */
    public static final String driverBalanceKey = "driver_balance";

    public static DriverInfoPrefs instance;

    public DriverInfoPrefs(Context context) {
        super(context);
    }

    /**
     * The method lock already guards creation, and later calls ignore their Context and return the
     * first instance.
     */
    public synchronized static DriverInfoPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfoPrefs.class) {
                if (instance == null) {
                    instance = new DriverInfoPrefs(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String prefsName() {
        return "driverInfo";
    }

    public String carTypeCache = null;

    public String getCarType() {
        // An absent key caches an empty string, which is non-null, so the value is not reread
        // until reset clears the cache.
        if (carTypeCache == null) {
            carTypeCache = readString(carTypeKey, "");
        }
        return carTypeCache;
    }

    /**
     * 获取司机身份
     */
    public int getDriverRole() {
        return readInt(driverRoleKey, defaultRole);
    }

    /**
     * Clears every key on disk and the cached car type.
     */
    public void reset() {
        clearAll();
        commit();
        // Cleared after commit so the next getCarType rereads the emptied file and returns an
        // empty string.
        carTypeCache = null;
    }
}
