/*
 * Collects the constants shared by the location code: configuration and feature keys, field names
 * for keyed records, model file names, delimiter strings, and numeric thresholds, windows, waits
 * and codes. Key strings are compared as exact, case-sensitive text, so changing a value breaks
 * any lookup that uses it. Final constants with primitive or String values are inlined into
 * calling classes at compile time, so a changed value only takes effect in classes recompiled
 * against it.
 */
package app.location;

public class LocConfigKeys {
    /**
     * All ENABLE_ keys, including ENABLE_FLAG_KEY, ENABLE_SETTING_KEY and ENABLE_KEY further down,
     * share the text "enable". Used on the same map or object, they address one entry, so one
     * write replaces another.
     */
    public static final String ENABLE_PARAM_KEY = "enable";

    public static final String ENABLE_CONFIG_KEY = "enable";
    public static final String ENABLE_SWITCH_KEY = "enable";
    public static final String ENABLE_FIELD_KEY = "enable";
    public static final String ENABLE_OPTION_KEY = "enable";

    /**
     * Numeric constants carry their value in their name; changing a value without renaming the
     * constant leaves every use site reading a misleading name.
     */
    public static final long THRESHOLD_10 = 10L;
    public static final long THRESHOLD_15 = 15L;
    public static final long THRESHOLD_20 = 20L;
    public static final long THRESHOLD_60 = 60L;
    /**
     * Neither ':' nor ',' is a regex metacharacter, so String.split with these separators splits
     * on the literal character.
     */
    public static final String COLON_SEPARATOR = ":";
    public static final int STAGE_THREE = 3;
    public static final String COMMA_SEPARATOR = ",";
    public static final long THRESHOLD_150 = 150L;
    public static final int KIND_ONE = 1;

    public static final int KIND_THREE = 3;
    public static final String ENABLE_FLAG_KEY = "enable";
    public static final String ENABLE_SETTING_KEY = "enable";
    /**
     * Unlike the rest, the WAIT_ fields are static but not final. They are read at run time, any
     * code may reassign them, and every reader in the process sees the change.
     */
    public static long WAIT_30000 = 30000L;
    public static long WAIT_10000 = 10000L;
    public static long WAIT_60000 = 60000L;
    public static long WAIT_20000 = 20000L;
    public static final long WINDOW_30 = 30L;
    /**
     * EVENT_ constants are declared out of order and cover 0 to 8 and 11 to 16; no constant here
     * holds 9 or 10.
     */
    public static final int EVENT_THIRTEEN = 13;
    public static final int EVENT_TWO = 2;

    public static final long WINDOW_10 = 10L;
    public static final int EVENT_ELEVEN = 11;

    /**
     * flp_sdk_net_work_status_config and the other lower-case constants are named exactly as their
     * text, so the identifier and the key read the same.
     */
    public static final String flp_sdk_net_work_status_config = "flp_sdk_net_work_status_config";
    public static final int COUNT_TWO = 2;
    public static final int COUNT_FIVE = 5;

    public static final String flp_update_gps_error = "flp_update_gps_error";
    /**
     * STAGE_ values 0 to 4 are split between these lines and STAGE_THREE above; KIND_ values 0 to
     * 3 are split across the class in the same way.
     */
    public static final int STAGE_ZERO = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_FOUR = 4;

    public static final String apply_vdr = "apply_vdr";
    public static final int EVENT_ZERO = 0;
    public static final int EVENT_ONE = 1;
    public static final int EVENT_FOUR = 4;
    public static final int EVENT_SIX = 6;
    public static final int EVENT_EIGHT = 8;
    public static final int EVENT_TWELVE = 12;
    public static final int EVENT_FOURTEEN = 14;
    public static final int EVENT_FIFTEEN = 15;
    public static final int EVENT_SIXTEEN = 16;

    /**
     * CYCLE_LONG is computed as 60 * 60 * 14 = 50400. The int product 3600 is widened to long by
     * 14L, well within range. In the same unit, CYCLE_LONG is seven times CYCLE_SHORT (50400 /
     * 7200).
     */
    public static final long CYCLE_SHORT = 7200L;
    public static final long CYCLE_LONG = 60 * 60 * 14L;
    public static final int EVENT_SEVEN = 7;

    public static final long WINDOW_20 = 20L;

    public static final String USE_LOC_EXITING_TUNNEL_KEY = "flp_use_loc_exiting_tunnel";
    public static final String USE_LOC_IN_TUNNEL_KEY = "flp_use_loc_in_tunnel";
    public static final String GPS_OUT_TUNNEL_KEY = "flp_sdk_gps_out_tunnel";

    public static final String FUSION_MAX_INTERVAL_KEY = "fusion_max_interval";
    public static final String FUSION_MIN_INTERVAL_KEY = "fusion_min_interval";
    public static final String NORMAL_MAX_INTERVAL_KEY = "normal_max_interval";
    public static final String NORMAL_MIN_INTERVAL_KEY = "normal_min_interval";
    public static final String GNSS_RELATIVE_CHANGE_INTERVAL_KEY = "gnss_relative_change_interval";
    public static final String GNSS_INFO_VALID_TIME_KEY = "gnss_info_valid_time";
    public static final String GNSS_ABSOLUTE_THRESHOLD_KEY = "gnss_absolute_threshold_value";
    public static final String GNSS_RELATIVE_LINE_ANGLE_KEY = "gnss_relative_line_angle";
    public static final String GNSS_RELATIVE_THRESHOLD_VALUE_KEY = "gnss_relative_threshold_value";
    public static final String IDENTIFY_TIME_KEY = "identify_time";
    public static final String VDR_STATIC_KEY = "vdr_static";
    public static final String ACC_LIMIT_KEY = "acc_limit";

    public static final String APPLY_FUSION_KEY = "apply_fusion";
    public static final String APPLY_LOC_KEY = "apply_loc";

    public static final String TS_KEY = "ts";
    public static final String STG_KEY = "stg";
    public static final String GPS_KEY = "gps";
    public static final String QUALITY_KEY = "quality";

    public static final long WINDOW_60 = 60L;
    public static final long THRESHOLD_120 = 120L;

    public static final String VDR_LOC_ERROR_KEY = "vdr_loc_error";

    public static final String mm_dist_limit = "mm_dist_limit";

    public static final String SAMPLE_TIME_KEY = "sample_time";

    public static final String UPLOAD_BT_LOCATION_STATS_KEY = "flpsdk_upload_bluetooth_location_4_statistics";

    public static final String vdrsdk_elevated_road_detaction = "vdrsdk_elevated_road_detaction";

    public static final String FLPSDK_USE_BLUETOOTH_ABSOLUTE_LOC_KEY = "flpsdk_use_bluetooth_absolute_loc";

    public static final String START_BLUETOOTH_TRANSFER_KEY = "locsdk_start_bluetooth_transfer";

    public static final String FIND_JAMMER_LOCATION_V2_KEY = "locsdk_find_jammer_location_v2";

    /**
     * Model file names include their extensions, so a loader must use the full string as given.
     */
    public static final String GPS_QUALITY_MODEL_FILE = "gps_quality_flp4.model";
    public static final String OBS_MODEL_FILE = "obs_flp4.model";
    public static final String RANK_LINK_MODEL_FILE = "rank_link_v5.model";
    public static final String RECALL_LINK_MODEL_FILE = "recall_link_v4.model";

    /**
     * These delimiters are Strings, not chars, so concatenating them joins text; a char operand
     * added to a number would sum numerically instead.
     */
    public static final String CLOSE_BRACE = "}";
    public static final String OPEN_BRACE = "{";


    public static final String FAIL_TIME_INTERVAL_KEY = "fail_time_interval";
    public static final String SUCCESS_TIME_INTERVAL_KEY = "success_time_interval";

    public static final String CLOSE_BRACKET = "]";
    public static final int EVENT_THREE = 3;
    public static final String OPEN_BRACKET = "[";
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;

    public static final String UPDATE_TUNNEL_KEY = "flpsdk_update_tunnel";

    /**
     * GROUP_NAME_KEY and GROUP_KEY both hold "group" and so name the same entry wherever both are
     * used.
     */
    public static final String GROUP_NAME_KEY = "group";
    public static final String GROUP_KEY = "group";
    public static final String VDR_LOC_INVALID_KEY = "vdr_loc_invalid";

    public static final String PUSH_OMEGA_TIME_BUFFER_KEY = "push_omega_time_buffer";

    public static final String MAX_TRACE_TIME_KEY = "max_trace_time";
    public static final String NEED_SENSOR_TRACE_KEY = "is_need_sensor_trace";
    public static final String SENSOR_TRACE_FOR_TEST_KEY = "flpsdk_sensor_trace_for_test";

    public static final String IS_INTERCEPT_KEY = "is_intercept";

    /**
     * Field names are short abbreviations: LON_KEY holds "lon" and LATITUDE_KEY holds "lat". Refer
     * to them by constant rather than retyping the text.
     */
    public static final String SPEED_KEY = "spd";
    public static final String DIR_KEY = "dir";
    public static final String ACCURACY_KEY = "acy";
    public static final String TIME_MS_KEY = "time_ms";
    public static final String LON_KEY = "lon";
    public static final String LATITUDE_KEY = "lat";

    public static final String FUSED_KEY = "fused";

    /**
     * Values are upper case, and lookups are case-sensitive, so "FILTER_ANGLE_MAX" does not match
     * a lower-case spelling.
     */
    public static final String FILTER_ANGLE_MAX_KEY = "FILTER_ANGLE_MAX";
    public static final String FILTER_SPEED_MAX_KEY = "FILTER_SPEED_MAX";
    public static final String FILTER_HDOP_MAX_KEY = "FILTER_HDOP_MAX";
    public static final String FILTER_COUNT_MAX_KEY = "FILTER_COUNT_MAX";

    public static final String LOC_ENHANCE_EXPERIMENT_KEY = "map_loc_duid_locsdk_loc_enhance_experiment";
    public static final String nSatNum = "nSatNum";
    public static final String SNR_KEY = "Snr";

    public static final String LOC_LINE_ANGLE_CHANGED_MAX_KEY = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String LOC_LINE_COUNT_KEY = "LOC_LINE_COUNT";


    public static final String DIDI_VDR_FILTER_BAD_GPS_KEY = "didi_vdr_filter_bad_gps";
    public static final String NEW_BAD_GPS_KEY = "flp_sdk_new_bad_gps";

    public static final String VDR_B_KEY = "vdr_b";

    public static final String FILTER_GPS_USING_BT_LOC_KEY = "flpsdk_filter_gps_using_bt_loc";

    public static final String FILTER_TUNNEL_GPS_WITHOUT_SATELLITES_KEY = "flpsdk_filter_tunnel_gps_without_satellites";

    public static final String USE_BT_LOC_RELATIVE_TIME_KEY = "flpsdk_use_bt_loc_relative_time";

    public static final String continuous_tunnel_nSatNum = "continuous_tunnel_nSatNum";

    public static final String flpsdk_read_fishbone = "flpsdk_read_fishbone";

    public final static String loc_lost_eskf_output_control = "loc_lost_eskf_output_control";

    public static final String VDR_B_CONF_KEY = "vdr_b_conf";

    public static final String flpsdk_use_fusion_loc = "flpsdk_use_fusion_loc";

    public static final String flpsdk_request_apollo_ab = "flpsdk_request_apollo_ab";

    public static final String NO_FUSION_BY_LINK_DIRECTION_KEY = "no_fusion_by_link_direction";
    public static final String NO_FUSION_BY_VDR_ANGLE_KEY = "no_fusion_by_vdr_angle";
    public static final String NO_FUSION_BY_GPS_BEARING_KEY = "no_fusion_by_gps_bearing";

    public static final String DIDI_FIX_SAT_NUM_KEY = "didi_fix_satellite_num";
    public static final String DIDI_SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String DIDI_BT_LOC_ELAPSED_KEY = "didi_bt_loc_elapsed_realtime";
    public static final String DIDI_BT_LOC_SOURCE_KEY = "didi_bt_loc_source";
    public static final String DIDI_NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String FLPSDK_FUSION_STRATEGY_KEY = "flpsdk_fusion_strategy";
    public static final int EVENT_FIVE = 5;
    public static final String NLP_REQUEST_CONFIG_KEY = "flpsdk_nlp_request_configure";
    public static final String GNSS_SHADE_IDENTIFY_KEY = "flpsdk_gnss_shade_identify";
    public static final String GNSS_EXPERIMENT2_KEY = "map_loc_duid_locsdk_gnss_experiment2";
    public static final String V3_STRATEGY_DRIVER_KEY = "flp_sdk_v3_strategy_driver";


    public static final String MIN_INTERVAL_CONFIG = "min_interval";

    public static final String PHONE_TYPE_CONFIG = "phone_type";

    public static final String pub_eskf_error_code_bt = "pub_eskf_error_code_bt";
    /**
     * RESULT_ codes are bytes from -1 to 4, so -1 stays distinct from the 0 to 4 results.
     * Comparing a byte with these constants or with int literals works through numeric widening.
     */
    public static final byte RESULT_DEFAULT = -1;

    public static final String pub_loc_gnss_and_imu_timestamps_not_aligned_bt = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    public static final byte RESULT_ZERO = 0;

    public static final byte RESULT_ONE = 1;

    public static final byte RESULT_TWO = 2;

    public static final byte RESULT_THREE = 3;

    public static final byte RESULT_FOUR = 4;

    /**
     * TIMEOUT_10000 and DELAY_10000 equal WAIT_10000 numerically but are final, so they cannot be
     * changed at run time the way the WAIT_ fields can.
     */
    public static final long TIMEOUT_10000 = 10000L;
    public static final long TIMEOUT_90000 = 90000L;
    public static final long DELAY_10000 = 10000L;

    /**
     * The SWITCH_ and OPTION_ pairs both map off to 0 and on to 1, and LEVEL_ values run 0 to 4; a
     * bare int does not record which family produced it.
     */
    public static final int SWITCH_OFF = 0;

    public static final int SWITCH_ON = 1;
    public static final int OPTION_OFF = 0;
    public static final int OPTION_ON = 1;
    public static final int LEVEL_ZERO = 0;
    public static final String ENABLE_KEY = "enable";
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
}
