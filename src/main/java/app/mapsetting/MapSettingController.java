/*
 * Implements MapSettingStore on top of BaseSettingStore. The constructor stores the application
 * context and settingType, and builds a SettingViewHelper and a SettingConfig from them. The
 * view-id and count queries then delegate to that helper, returning false or 0 when it is absent.
 * Driver info is normalized, written into the existing or a new ExtraDriverInfo, and stored.
 * openSettingPage routes to one of two setting activities by view type.
 */
package app.mapsetting;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.BaseSettingStore;
import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.SettingLog;
import com.didi.map.setting.sdk.SettingViewHelper;

import app.driverinfo.ExtraDriverInfo;
import app.setting.SettingConfig;

public class MapSettingController extends BaseSettingStore implements MapSettingStore {
    public static final String STORAGE_TAG = "ExtraStorage";
    public int settingType;

    public MapSettingController(final Context appContext, final int settingType) {
        super();
        // Keeps the application context rather than the caller's page context. A null appContext
        // throws at this line.
        this.context = appContext.getApplicationContext();
        this.settingType = settingType;
        viewHelper = new SettingViewHelper(context, settingType);
        settingConfig = new SettingConfig(context, settingType, true);
    }

    @Override
    public boolean eighteenkoetho(final int viewId) {
        // Yields false without a view helper; otherwise asks the helper with viewId and the value
        // of m().
        return viewHelper != null && viewHelper.c(viewId, m());
    }

    @Override
    public int eighteenlioxqdsqr() {
        return viewHelper != null ? viewHelper.eighteengqxjhhgn(m()) : 0;
    }

    @Override
    public boolean eighteenqwmkebf(final int viewId) {
        return viewHelper != null && viewHelper.b(viewId);
    }

    @Override
    public int eighteenwsifyqbo() {
        return viewHelper != null ? viewHelper.eighteenkgppnmp() : 0;
    }

    // Equality and hash rely on code only
    public static class MapSettingKey {
        public int kind;
        public int code;
        @Override
        public boolean equals(@Nullable Object o) {
            if (o == null)
                return false;
            if (o instanceof MapSettingKey) {
                MapSettingKey k = (MapSettingKey) o;
                return k.code == code;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Returning code keeps the hash consistent with equals, so equal keys land in the same
            // hash bucket.
            return code;
        }
    }

    @Override
    public void addExtraDriverInfo(final String userId, final int appType, final String phoneNumber, final String loginToken, final int bizType,
                                final String appVersion) {
        String phone = phoneNumber;
        // Only phone, token and version are normalized; userId is passed on as given, even if
        // null. Example: a null loginToken logs "addExtraDriverInfo token == null" and stores an
        // empty token.
        if (phone == null) {
            SettingLog.log(STORAGE_TAG, "addExtraDriverInfo phone == null");
            phone = "";
        }
        String token = loginToken;
        if (token == null) {
            SettingLog.log(STORAGE_TAG, "addExtraDriverInfo token == null");
            token = "";
        }
        String version = appVersion;
        if (version == null) {
            SettingLog.log(STORAGE_TAG, "addExtraDriverInfo appVersion == null");
            version = "";
        }

        // Reuses what getExtraDriverInfo() returns when non-null; a new ExtraDriverInfo is made only
        // when it is null.
        ExtraDriverInfo extraInfo = getExtraDriverInfo();
        if (extraInfo == null) {
            extraInfo = new ExtraDriverInfo();
        }
        // setExtraInfo runs before o(), so the stored info is already replaced when o() is called.
        extraInfo.setDriverInfo(userId, appType, phone, token, bizType, version);
        setExtraInfo(extraInfo);
        o();
    }

    @Override
    public void openSettingPage(final Context ctx, final int viewType) {
        if (ctx == null) {
            return;
        }

        // viewType 1 opens MapSettingSelectedActivity; any other value, such as 0 or 2, opens
        // MapSettingNavigationActivity. Both pass "home" and this store's settingType, and ctx
        // must be a FragmentActivity or the cast throws.
        switch (viewType) {
            case 1:
                MapSettingSelectedActivity.Q1((FragmentActivity) ctx, true, "home", true, settingType);
                break;
            default:
                MapSettingNavigationActivity.d3((FragmentActivity) ctx, "home", true, settingType, false);
                break;
        }
    }

    public void setExtraInfo(ExtraDriverInfo info) {
        this.extraDriverInfo = info;
    }
}
