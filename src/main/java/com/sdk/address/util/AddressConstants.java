/*
 * Shared constants for the address SDK: on/off flags, small numeric type codes, string keys for
 * parameters and remote switches, broadcast action names, locale tags and a source-only marker
 * annotation. Every member is static, so callers read values straight from the class. The numeric
 * codes come in groups that each start at 1, so a value such as 2 only has meaning within the
 * group it was taken from.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    public static final boolean DEBUG_ENABLED = false;

    public static final boolean FLAG_DISABLED = false;

    public static final int MAP_TYPE_ONE = 1;

    public static final int MAP_TYPE_TWO = 2;

    public static final int ENTRANCE_TYPE_ONE = 1;

    public static final int ENTRANCE_TYPE_TWO = 2;

    /**
     * Unlike its neighbours this code is not final, so it is read at runtime, can be reassigned by
     * any caller and cannot be used as a switch case label.
     */
    public static int SUG_TYPE_ONE = 1;

    public static final int SUG_TYPE_TWO = 2;

    /**
     * Not final either, with the same consequences as SUG_TYPE_ONE.
     */
    public static int SUG_TYPE_THREE = 3;

    public static final int REC_TYPE_ONE = 1;

    /**
     * Also a plain mutable static rather than a compile-time constant, so it cannot appear as a
     * switch case label.
     */
    public static int REC_TYPE_TWO = 2;

    public static final String MAP_ADDRESS_SOURCE = "map-address";

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    public static final String SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";

    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    /**
     * 地址返回类型
     */
    public static final String ADDRESS_TYPE_KEY = "addressType";

    public static final String REC_SWITCH = "rec_switch";

    public static final String SUG_SWITCH = "sug_switch";

    public static final String NO_RESULT_SWITCH = "noresult_switch";

    public static final String ADDR_KEY = "addr";

    public static final String RESULT_CODE_KEY = "code";

    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    public static final String SUG_MAP_CHOOSE_T = "sug_map_choose_t";

    public static final String REC_MAP_CHOOSE_T = "rec_map_choose_t";

    public static final String NO_SUG_MAP_CHOOSE_T = "no_sug_map_choose_t";

    public static final String SUG_BOTTOM_MAP_CHOOSE_T = "sug_bottom_map_choose_t";

    public static final String TOP_TAB_MAP_CHOOSE_T = "top_tab_map_choose_t";

    //广播ACTION

    /**
     * 通知地址页面销毁
     */
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";

    /**
     * Sender and receiver must use exactly the same action string to match; most actions here
     * share the sdk_address_ prefix, but the two enter_poi_confirm entries at the end of the group
     * do not.
     */
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";

    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";

    public static final String CITY_SELECTED_ACTION_INNER = "sdk_address_city_selected_action_for_inner";

    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";

    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";

    public static final String HOME_AND_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";

    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    //语言标签
    public static final String LOCALE_ZH_CN = "zh-CN";
    /**
     * Tags use the hyphenated language-region form, for example zh-CN, rather than an underscore.
     */
    public static final String LOCALE_EN_US = "en-US";

    /**
     * SOURCE retention keeps this marker only in source text, so it cannot be found through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    public static final String REC = "rec";

}
