/*
 * Shared configuration values for the report feature: action and broadcast names, bundle keys,
 * package names, service URLs, result codes, limits and string enumerations. Final compile-time
 * constants are inlined into the classes that use them. The non-final static fields are
 * process-wide mutable state that any code may reassign at runtime.
 */
package keyreport;

import java.util.Arrays;
import java.util.List;

/**
 * <p>Description:常量配置<br/>
 */
public class ReportConstants {

    /**
     * Fixed-size list built once at class load from the two nested city codes; set works on it,
     * but add or remove throws UnsupportedOperationException.
     */
    public static final List<String> CITY_CODES = Arrays.asList(CityCodes.CITY_CODE_A, CityCodes.CITY_CODE_B);
    public static final String ONE_KEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";
    public static final String SUPERVISE_PACKAGE = "com.didichuxing.supervise";
    /**
     * Holds the same string as GSUI_PACKAGE below, so an equality check cannot tell the two apart.
     */
    public static final String GSUI_PACKAGE_B = "com.sdu.didi.gsui";
    public static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    public static final String MINI_PASSENGER_PACKAGE = "com.didi.mini.passenger";

    /**
     * These limits are non-final, so callers may change them at runtime, and every reader sees the
     * current value rather than an inlined copy.
     */
    public static int RETRY_LIMIT_A = 3;
    public static int RETRY_LIMIT_B = 3;
    public static int RETRY_LIMIT_C = 2;

    public static final String ONE_KEY_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";
    public static final String ONE_KEY_REPORT_TAG = "ONE_KEY_REPORT_BAMAI";
    public static final String ONE_KEY_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_NOTIFY_RESULT = "one_key_report_notify_result";
    public static final String ONE_KEY_CLOSE_ACTION = "one_key_report_close_action";
    public static final String EVENT_DETAIL_CLOSE_ACTION = "event_detail_dialog_close_action";
    public static final String ONE_KEY_ITEM_DATA_KEY = "one_key_report_item_data";

    /**
     * Each later code is one below the one before it: A is -9, B is -10 and C is -11. The chain is
     * evaluated once at class initialization, so reassigning ERR_CODE_A later leaves B and C
     * unchanged.
     */
    public static int ERR_CODE_A = -9;
    public static int ERR_CODE_B = ERR_CODE_A - 1;
    public static int ERR_CODE_C = ERR_CODE_B - 1;

    /**
     * Plain ints holding 0, 1 and 2; because they are non-final they are not constant expressions
     * and cannot serve as switch case labels.
     */
    public static int STATE_ZERO = 0;
    public static int STATE_ONE = 1;
    public static int STATE_TWO = 2;

    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";
    public static final String MORE_INFO_MAP_INFO_KEY = "more_info_map_info_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String MORE_INFO_POI_DESCRIPTION_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String PASS_TO_REPORT_LIST_INFO_KEY = "pass_to_report_list_dialog_info_key";
    public static final String MORE_INFO_SHOW_INFO_KEY = "more_info_show_info_key";
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String SOFA_ONEKEY_REPORT_DRIVER = "sofa_onekey_report_driver";
    public static final String SHUNFENGCHE_SOURCE = "onekey_report_shunfengche_Android";
    public static String USE_H5_DETAIL_KEY = "OneKeyReport_UseH5Detail_Android";
    /**
     * The timeout is kept as a decimal string, so callers must parse it before numeric use; 60000
     * milliseconds is one minute.
     */
    public static String DEFAULT_TIMEOUT_MS = "60000";
    public static final String CODE_30000 = "30000";
    public static final String CODE_19000 = "19000";
    public static final String CODE_50001 = "50001";
    public static final String CODE_51001 = "51001";
    public static final String CODE_51002 = "51002";
    public static final String CODE_51003 = "51003";

    /**
     * Several names share one value; for example, VALUE_ONE_A through VALUE_ONE_G are all 1. Being
     * equal literals they are interned, so even == between them is true.
     */
    public static final String VALUE_ZERO_A = "0";
    public static final String VALUE_ZERO_B = "0";
    public static final String VALUE_ONE_A = "1";
    public static final String VALUE_ONE_B = "1";
    public static final String VALUE_ONE_C = "1";
    public static final String VALUE_ONE_D = "1";
    public static final String VALUE_ONE_E = "1";
    public static final String VALUE_ONE_F = "1";
    public static final String VALUE_ONE_G = "1";
    public static final String VALUE_TWO_A = "2";
    public static final String VALUE_TWO_B = "2";
    public static final String VALUE_TWO_C = "2";
    public static final String VALUE_TWO_D = "2";
    public static final String VALUE_TWO_E = "2";
    public static final String VALUE_TWO_F = "2";
    public static final String VALUE_TWO_G = "2";
    public static final String VALUE_THREE_A = "3";
    public static final String VALUE_THREE_B = "3";
    public static final String VALUE_THREE_C = "3";
    public static final String VALUE_FOUR_A = "4";
    public static final String VALUE_FOUR_B = "4";
    public static final String VALUE_FIVE = "5";
    public static final String VALUE_SIX = "6";
    public static final String VALUE_SEVEN = "7";
    public static final String VALUE_EIGHT = "8";
    public static final String VALUE_NINE = "9";
    public static final String VALUE_TWENTY = "20";

    /**
     * POI_BASE_URL, POI_MAIN_URL and POI_ROOT_URL hold the identical string; the bases from here
     * to ERC_URL lack a trailing slash, except LAMBDA_URL and ME_PATH_URL.
     */
    public static final String POI_BASE_URL = "https://poi.map.example";
    public static final String POI_MAIN_URL = "https://poi.map.example";
    public static final String API_BASE_URL = "https://api.map.example";
    public static final String POI_ROOT_URL = "https://poi.map.example";
    public static final String LAMBDA_URL = "https://lambda.example/";
    public static final String ME_PATH_URL = "https://eco-map.example/";
    public static final String DOLPHIN_MAP_URL = "https://dolphin-map.example";
    public static final String ERC_URL = "https://erc.map.example";
    /**
     * Full-width bracketed Chinese hints that read optional and required respectively.
     */
    public static final String OPTIONAL_HINT_TEXT = "（选填）";
    public static final String REQUIRED_HINT_TEXT = "（必填）";
    public static boolean USE_H5_DETAIL = true;
    public static int DELAY_LIMIT = 300;
    public static final int DEFAULT_DELAY = 1000;
    /**
     * Extra keys for order and user data; they are non-final, so reassigning one changes the key
     * that every later reader and writer uses.
     */
    public static String ORDER_ID_KEY = "report_order_id_key";
    public static String ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String USER_TYPE_KEY = "report_user_type_key";
    public static String IMEI_KEY = "report_imei_key";
    public static final String REPORT_MORE_MAP_PARAM_KEY = "report_more_map_parameter_key";
    public static final String REPORT_MORE_ITEM_KEY = "report_more_message_item_key";
    public static final String ONE_KEY_CLICK_ACTION = "one_key_report_click_action";
    public static final String REPORT_MORE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static String RESPONSE_FINISH_BROADCAST = "one_key_report_response_finish_broadcast";
    public static String POPUP_FINISH_BROADCAST = "popup_dialog_more_info_finish_broadcast";
    public static String POPUP_KILL_SELF_BROADCAST = "popup_dialog_more_info_kill_self_broadcast";
    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static int LIMIT_10000 = 10000;
    public static int LIMIT_21000 = 21000;
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";

    /**
     * Process-wide flag that starts false; any code can set it, and all readers see the same
     * field.
     */
    public static boolean reportedFlag = false;
    /**
     * Full endpoints whose literal host matches POI_ROOT_URL, each adding one path segment.
     */
    public static final String SUG_REPORT_URL = "https://poi.map.example/sugreport";
    public static final String TRAFFIC_EVENT_URL = "https://poi.map.example/trafficevent";
    public static final String REPORT_HISTORY_URL = "https://poi.map.example/reporthistory";
    public static final String POI_SERVICE_URL = "https://poi.map.example/poiservice";
    /**
     * Both begin with a slash, so they fit directly after a base that has no trailing slash.
     */
    public static final String PATH_NEW = "/new";
    public static final String PATH_MODIFY = "/modify";
    public static boolean featureEnabled = false;

    /**
     * This is a non-static inner class, but its fields are compile-time String constants, so they
     * are read without an outer instance, as CITY_CODES does above.
     */
    public class CityCodes {
        public static final String CITY_CODE_A = "362";
        public static final String CITY_CODE_B = "310";
    }

}
