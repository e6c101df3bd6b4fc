/*
 * Reads the driver id and phone from its own preferences file and the token from the login
 * library. Id and phone are cached in static volatile fields shared by every instance and thread.
 * getDriverIdLong parses the stored id into the long cache, and getDriverId returns that cache as
 * text once it is non-zero.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

public final class ImPrefs extends PrefsBase {

    public static ImPrefs instance;

    public ImPrefs(Context context) {
        super(context);
    }

    public synchronized static ImPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ImPrefs.class) {
                if (instance == null) {
                    instance = new ImPrefs(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String prefsName() {
        return "imconfig";
    }

    public volatile static String cachedDriverId = null;
    public volatile static long cachedDriverIdLong = 0;


    public long getDriverIdLong() {
        try {
            // Zero means not loaded, so a stored "0", a missing key or a failed parse makes every
            // call read and parse again.
            if (cachedDriverIdLong == 0) {
                cachedDriverIdLong = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            // A null or non-numeric id is only logged, and the method then returns 0 instead of
            // throwing.
            Logger2.getLogger().log("uid parse long has exception, current uid is: "
                    + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedDriverIdLong == 0) {
            Logger2.getLogger().log("IMLog   getdddrrrrt()  IMDLong=" + cachedDriverIdLong);
        }
        return cachedDriverIdLong;
    }

    public String getDriverId() {
        // With cache 123 this returns "123" without reading the file. While the cache is 0 it
        // returns the stored string, or "0" when absent, and never fills the cache itself.
        String driverId = String.valueOf(cachedDriverIdLong);
        synchronized (ImPrefs.class) {
            if (cachedDriverIdLong == 0) {
                driverId = readString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)) {
                    Logger2.getLogger().log("IMLog getdddid() IMDddc=" + driverId);
                }
            }
        }
        return driverId;
    }

    public String getToken2() {
        // Fetched from the login library on each call, without using this file or cachedToken.
        String token = OneLoginFacade.getLoginApi().getToken();
        return token;
    }

    public volatile static String cachedToken = null;

    public volatile static String driverPhone = null;

    public String getDriverPhone() {
        // A null or empty value triggers a locked reread, so with no stored phone the file is read
        // on every call.
        if (TextUtil.isEmpty(driverPhone)) {
            synchronized (ImPrefs.class) {
                if (TextUtil.isEmpty(driverPhone)) {
                    driverPhone = readString("driver_phone", null);
                }
            }
        }
        return driverPhone;
    }

    public static final String guideVersionKey = "guide_version";
    public static final String minSysKey = "min_sys";
    public static final String haveNewVersionKey = "have_new_version";
    public static final String cancelMapKey = "cancel_map";
    public static final String bottomBarFirstPopTipsKey = "bottom_bar_first_pop_tips";
}
