/*
 * Supplies map zoom levels and ratios for snapping to the nearest POI, reading overrides from
 * toggles fetched with Apollo.getToggle and falling back to fixed defaults when a toggle is off.
 * Snap ratios are fractions of screen width and shrink once the map has been dragged.
 */
package app.sensing;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapLevelConfig {
    /**
     * getBestViewMapLevel matches this key case-insensitively to pick defaultMapLevel instead of
     * bestViewMapLevel as its fallback.
     */
    public final static String normalMapLevelKey = "normal_maplevel";

    //默认地图漫游级别探针Key
    public final static String showPoiMapLevelKey = "show_poi_maplevel";

    //最小的地图漫游级别探针Key
    public final static String minMapLevelKey = "min_maplevel";

    //默认的地图漫游级别
    public static final float defaultMapLevel = 17.0f;

    //兜底地图级别
    public static final float fallbackMapLevel = 15.0f;

    public static final float bestViewMapLevel = 14.0f;

    public static final String logTag = "eighteenzyccwung";

    public static final float maxAdsorbRate = 0.05f;

    public static float getShowPoiMapLevel(){
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if(toggle.allow()){
            // Returns the experiment's show_poi_maplevel value, defaulting to 15 both here and
            // when the toggle is off.
            return toggle.getExperiment().getParam(showPoiMapLevelKey, fallbackMapLevel);
        }
        return fallbackMapLevel;
    }

    /**
     * 获取吸附到最近POI的距离比例
     * 默认为屏幕宽度距离的5%
     * @return 吸附距离比例
     */
    public static float getAdsorbRate(int mapdragTimes){
        float nearestRate = 0.05f;
        // Zero drags gives 0.05; any other count, negatives included, gives 0.01, so the initial
        // value is always overwritten.
        switch (mapdragTimes) {
            case 0:
                nearestRate = 0.05f;
                break;
            default:
                nearestRate = 0.01f;
                break;
        }
        SensingUtil.log(logTag, "getAdosorbRate =--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }


    public static boolean isFoldStrategyEnabled() {
        IToggle toggle = Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
        return toggle.allow();
    }

    public static float getBestViewMapLevel(String key) {

         // A null or empty key returns 17 without consulting the toggle.
         if(TextUtils.isEmpty(key)) {
             return defaultMapLevel;
         }

        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            // The fallback is 17 for normal_maplevel and 14 for any other key, used when the
            // experiment lacks the key and when the toggle is off.
            return toggle.getExperiment().getParam(key,
                    normalMapLevelKey.equalsIgnoreCase(key) ? defaultMapLevel : bestViewMapLevel);
        }
        return normalMapLevelKey.equalsIgnoreCase(key) ? defaultMapLevel : bestViewMapLevel;
    }

    public static float getSyncDepartureAdsorbRate(int mapdragTimes){

        float nearestRate = 0.05f;
        IToggle toggle = Apollo.getToggle("map_alter_pickup_point_510");
        // Toggle off returns 0.05 for every count; toggle on maps 0 to max_range, 1 to
        // middle_range, 2 or more to min_range, while negatives keep 0.05. A non-numeric parameter
        // makes parseFloat throw.
        if(toggle.allow()){
            if (mapdragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.01"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.00"));
            }
        }

        SensingUtil.log(logTag, "getSyncDepartureAdosorbRate-toggle.allow()=" + toggle.allow()
                + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }
}
