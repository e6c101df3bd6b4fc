/*
 * Chooses the map vendor for the running app by its package name, read through DeviceInfo from the
 * application context, and also reads the Apollo toggles that gate Google tiles and a navigation
 * feature text. selectVendor checks the package against the constants in a fixed order: some
 * packages get a fixed vendor, some depend on a toggle, and an unmatched package gets the caller's
 * vendor, or MapVendor.DIDI when that is null. No state is kept, so every call reads the package
 * and toggles again.
 */
package app.map.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import device.DeviceInfo;

/**
 * 统一用该选择器 选择地图源
 */
public class MapVendorSelector {

    public static final String TENCENT_VENDOR = "tencent";

    public static final String didiGlobalName = "didiglobal";

    public static final String appPrefix = "didi";

    public static final String paxPackage = "com.app99.pax";
    public static final String driverPackage = "com.didiglobal.driver";
    public static final String app99DriverPackage = "com.app99.driver";
    public static final String auDriverPackage = "com.didiglobal.driver.au";
    public static final String sharetrackPackage = "com.didi.sharetrack";

    public static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    public static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    public static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    public static final String gsuiPackage = "com.sdu.didi.gsui";
    public static final String psngerPackage = "com.sdu.didi.psnger";

    public static final String demoPackage = "com.didichuxing.map.maprouter.demo";
    public static final String demoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    public static final String demoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    public static final String demoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    public static final String demoJpPackage = "com.didichuxing.map.maprouter.demo.jp";

    public static final String providerPackage = "com.didichuxing.provider";

    public static final String mapTypeToggle = "didimap_android_map_type_toggle";
    public static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    public static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    public static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    public static final String sofaDriverMapToggle = "sofa_driver_didi_map";

    public static final String mapTypeKey = "map_type";

    public static final String hwiNaviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    public static final String hwiNaviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    public static final String naviFeatureValue = "NAVI_FEATURE";

    public static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";

    public static boolean isMapTypeToggleOn() {
        return Apollo.getToggle(mapTypeToggle).allow();
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Returns true only when the app's package equals psngerPackage and the hawaiiGoogleTileToggle
     * toggle allows; a null context or any other package gives false.
     */
    public static boolean shouldShowGoogleTiles(final Context context) {
        if (context == null) {
            return false;
        }
        // Stays empty when there is no application context, so it matches no package below and the
        // method returns false.
        String curPkg = "";
        if (context.getApplicationContext() != null) {
            curPkg = DeviceInfo.getPackageName(context.getApplicationContext());
        }
        if (curPkg.equals(psngerPackage)) {
            IToggle iToggle = Apollo.getToggle(hawaiiGoogleTileToggle, true);
            if (iToggle.allow()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * @return 导航特性开关打开时实验参数 NAVI_FEATURE 的值, 否则为空串
     */
    public static String getNaviFeatureText() {
        IToggle hwiNaviToggle = Apollo.getToggle(hwiNaviFeatureToggle);
        if (hwiNaviToggle.allow()) {
            // With the toggle on but no naviFeatureValue parameter in the experiment, the default
            // gives an empty string, the same result as the toggle being off.
            return hwiNaviToggle.getExperiment().getString(naviFeatureValue, "");
        }
        return "";
    }

    /**
     * 选择地图源
     * @param applyVendor 应用侧传递的 地图源
     * @param context context
     * @return 最终地图源
     */
    public static MapVendor selectVendor(MapVendor applyVendor, Context context) {

        // Left empty without a usable context; "" equals no constant and its
        // indexOf(didiGlobalName) is -1, so control reaches the final return.
        String curPkg = "";
        if (context != null && context.getApplicationContext() != null) {
            curPkg = DeviceInfo.getPackageName(context.getApplicationContext());
        }

        // For this package the requested vendor matters only when it is MapVendor.GOOGLE;
        // DMAP_ONLY, null and every other value map to DIDI.
        if (curPkg.equals(psngerPackage)) {
            if (applyVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (applyVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (curPkg.equals(gsuiPackage)) {
            // applyVendor is ignored here: the newMapTypeToggle toggle alone picks TENCENT when
            // allowed and DIDI otherwise.
            if (Apollo.getToggle(newMapTypeToggle).allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (providerPackage.equals(curPkg)) { // provider
            // With the toggle off this branch returns nothing and falls past the chain, so the
            // result becomes applyVendor, or DIDI if that is null.
            if (Apollo.getToggle(sofaDriverMapToggle).allow()) {
                return MapVendor.DIDI;
            }
        } else if (paxPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (gsuiTwPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (demoPackage.equals(curPkg)) {
            return MapVendor.DIDI;
        } else if (gsuiJpPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (gsuiHkPackage.equals(curPkg)) {
            return MapVendor.DIDI;
        } else if (demoTwPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (demoJpPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (demoHkPackage.equals(curPkg)) {
            return MapVendor.DIDI;
        } else if (driverPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (demoGlobalPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (auDriverPackage.equals(curPkg)) {
            return MapVendor.GOOGLE;
        } else if (curPkg.indexOf(didiGlobalName) > 0) { // *.didiglobal.* 兜底
            return MapVendor.GOOGLE;
        } else if (sharetrackPackage.equals(curPkg)) {
            return MapVendor.DIDI;
        }

        // Reached by unmatched packages and by the provider package with its toggle off.
        return applyVendor == null ? MapVendor.DIDI : applyVendor;
    }

}
