/*
 * Reads remote Apollo toggles and their experiment parameters for map and suggestion features,
 * falling back to local defaults when a toggle is closed. Boolean checks return allow(), while
 * numeric getters read a named parameter from the toggle's experiment, using the same default when
 * the toggle is closed and when the parameter is absent. The suggestion failure count and the city
 * cache count both depend on the recsug cache toggle, so closing it returns both defaults of 3.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Apollo工具类
 */
public class MapApolloToggles {

    /**
     * gray_map_use_recsug_cache：recsug缓存开关
     */
    public static final String USE_REC_SUG_CACHE_TOGGLE = "gray_map_use_recsug_cache";

    /**
     * sug失败次数默认值
     */
    public static int DEFAULT_SUG_FAIL_COUNT = 3;
    public static final String SUG_FAIL_COUNT_KEY = "sugfailcount";

    public static int DEFAULT_CITY_SAVED_COUNT = 3;
    public static final String CITY_SAVED_COUNT_KEY = "citysavedcount";

    //#------------------------地图相关-----------------#//
    /**
     * apollo缩放层级参数key
     */
    public static final String NORMAL_MAP_LEVEL_KEY = "normal_maplevel";

    /**
     * 最佳视野缩放层级
     */
    public static final String BEST_VIEW_MAP_LEVEL_KEY = "map_confirmstart_bestview_maplevel_android";

    /**
     * 默认缩放层级
     */
    public static final float DEFAULT_MAP_LEVEL = 17;

    public static final String DROPOFF_CONFIRM_WAYPOINT_KEY = "map_dropoff_confirm_entrance_waypoint";

    /**
     * NA下车点新老落标页面开关：wyc_old_and_new_dropoff_confirm_NA_switch
     *
     * @return true 开关开启且is_new为1  false 其他情况
     */
    public static boolean isNewDropoffConfirmEnabled() {
        IToggle toggle = Apollo.getToggle("wyc_old_and_new_dropoff_confirm_NA_switch");
        // Short-circuit && means the experiment is only read once allow() is true; is_new defaults
        // to 0, so an open toggle without that parameter still returns false.
        return toggle.allow() && toggle.getExperiment().getParam("is_new", 0) == 1;
    }

    /**
     * gray_map_logo_view开关
     *
     * @return true 开关开启 false 开关关闭
     */
    public static boolean isLogoViewEnabled() {
        return Apollo.getToggle("gray_map_logo_view").allow();
    }

    /**
     * gray_map_assistant_recshow开关
     */
    public static boolean isAssistantRecShowEnabled() {
        return Apollo.getToggle("gray_map_assistant_recshow").allow();
    }

    /**
     * gray_map_use_recsug_cache：recsug缓存开关
     */
    public static boolean isRecSugCacheEnabled() {
        IToggle rec = Apollo.getToggle(USE_REC_SUG_CACHE_TOGGLE);
        return rec.allow();
    }

    /**
     * apollo（"normal_maplevel"）响应取出来的最佳视野模式层级
     */
    public static float getBestViewMapLevel() {
        IToggle toggle = Apollo.getToggle(BEST_VIEW_MAP_LEVEL_KEY);
        if (toggle.allow()) {
            // The level comes from the normal_maplevel parameter of the best-view toggle's
            // experiment; for example, an open toggle lacking that parameter yields 17.
            return toggle.getExperiment().getParam(NORMAL_MAP_LEVEL_KEY, DEFAULT_MAP_LEVEL);
        }
        return DEFAULT_MAP_LEVEL;
    }

    /**
     * apollo native_map_end_drag_map开关
     *
     * @return True:开启 False:关闭
     */
    public static boolean isNativeMapEndDragEnabled() {
        return Apollo.getToggle("native_map_end_drag_map").allow();
    }

    /**
     * 获取sug失败次数
     */
    public static int getSugFailCount() {
        IToggle rec = Apollo.getToggle(USE_REC_SUG_CACHE_TOGGLE);
        if (rec.allow()) {
            // For example, an open toggle with sugfailcount 5 returns 5, while a closed toggle or
            // a missing parameter returns DEFAULT_SUG_FAIL_COUNT.
            return rec.getExperiment().getParam(SUG_FAIL_COUNT_KEY, DEFAULT_SUG_FAIL_COUNT);
        }
        return DEFAULT_SUG_FAIL_COUNT;
    }

    /**
     * 获取城市缓存数量
     */
    public static int getCitySavedCount() {
        IToggle rec = Apollo.getToggle(USE_REC_SUG_CACHE_TOGGLE);
        if (rec.allow()) {
            // Shares the recsug cache toggle with getSugFailCount, so both values switch together.
            return rec.getExperiment().getParam(CITY_SAVED_COUNT_KEY, DEFAULT_CITY_SAVED_COUNT);
        }
        return DEFAULT_CITY_SAVED_COUNT;
    }
}
