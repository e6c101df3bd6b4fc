/*
 * Constant configuration key strings, endpoint strings and numeric values, plus three mutable
 * static feature flags. Nothing here computes anything; other code reads the values by name.
 * Several differently named ints carry the same value, so code that tests them is comparing
 * values, not which name was used.
 */
package locsdk.vdr;

public class ConfigKeys {
    /**
     * The two upload endpoints share the same collection path and differ only in host, so
     * switching between them changes only the target server.
     */
    public static final String WIFI_CELL_UPLOAD_URL_ALT = "https://locstorage.upload.example/map/loc/wificell/collection";
    public static final String WIFI_CELL_UPLOAD_URL = "https://locstorage-map.example/map/loc/wificell/collection";
    /**
     * Ends with a slash, so a file name can be appended directly to form a full location.
     */
    public static final String GNSS_DATA_BASE_URL = "https://cdn.static.example/static/gnss_data/";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    /**
     * VALUE_0, VALUE_ZERO_A through VALUE_ZERO_K and VALUES_ZERO_F through VALUES_ZERO_I all equal
     * 0 and are interchangeable by value. Editing one of them leaves the others unchanged.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_ZERO_A = 0;
    public static final int VALUE_ZERO_B = 0;
    public static final int VALUE_ZERO_C = 0;
    public static final int VALUE_ZERO_D = 0;
    public static final int VALUE_ZERO_E = 0;
    public static final int VALUES_ZERO_F = 0;
    public static final int VALUES_ZERO_G = 0;
    public static final int VALUES_ZERO_H = 0;
    public static final int VALUES_ZERO_I = 0;
    /**
     * Three names hold -1, and each one must be edited separately if that value changes.
     */
    public static final int VALUE_MINUS_ONE = -1;
    public static final int VALUE_MINUS_ONE_B = -1;
    public static final int VALUE_MINUS_ONE_C = -1;
    public static final int VALUE_20000 = 20000;
    public static final int VALUE_ZERO_J = 0;
    public static final int VALUE_ZERO_K = 0;
    public static final int VALUE_ONE_B = 1;
    public static final int VALUE_TEN = 10;
    public static final int VALUE_ONE_C = 1;
    public static final int VALUE_THIRTEEN = 13;
    public static final int VALUE_FOURTEEN = 14;
    public static final int VALUE_FIFTEEN = 15;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_10000 = 10000;
    public static final int VALUE_ONE_A = 1;
    /**
     * Has no initializer, so it starts false by the Java default, like the two flags given false
     * explicitly. All three flags are mutable and shared by every reader in the process.
     */
    public static boolean featureFlagA;
    public static boolean featureFlagB = false;
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static boolean featureFlagC = false;
    public static final String GROUP_KEY = "group";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final int VALUE_TWO_B = 2;
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    public static final String SAMPLE_KEY = "sample";
    /**
     * Same string as GROUP_KEY, so a lookup through either name reaches the same entry.
     * SAMPLE_TIME_KEY_ALT repeats SAMPLE_TIME_KEY, and LOC_ESKF_GROUP_KEY_ALT repeats
     * LOC_ESKF_GROUP_KEY, in the same way.
     */
    public static final String GROUP_KEY_ALT = "group";
    public static final String SAMPLE_TIME_KEY_ALT = "sample_time";
    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String LOC_ESKF_GROUP_KEY_ALT = "loc_eskf_group";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String MAP_LOC_DUID_LOCSDK_USE_ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final int VALUE_3000 = 3000;
    public static final int VALUE_5000 = 5000;
    public static final int VALUE_7200 = 7200;
    public static final int VALUE_3600 = 3600;
    public static final int VALUE_600000 = 600000;
    public static final String ESKF_DEVICE_TYPE_VERSION_CONTROL_KEY = "eskf_device_type_version_control";
    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";
    /**
     * Differs from MAP_LOC_DUID_LOCSDK_USE_ESKF_EXPERIMENT_KEY only by the added sfc segment, so
     * the two name distinct entries.
     */
    public static final String MAP_LOC_DUID_SFC_ESKF_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final String ESKF_MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    /**
     * VALUE_1 and VALUE_ONE_A through VALUE_ONE_E all equal 1, and VALUE_TWO and VALUE_TWO_B both
     * equal 2. A change to one name's value does not carry over to the others.
     */
    public static final int VALUE_ONE_D = 1;
    public static final int VALUE_ONE_E = 1;
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final String CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
}
