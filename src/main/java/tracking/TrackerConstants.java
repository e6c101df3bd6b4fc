/*
 * Collects the tracking module's constants: preference and storage key names, file and provider
 * names, a version tag, remote config keys, numeric limits, and nested interfaces of bare integer
 * values. DriverInfo uses the two driver preference suffixes and BizTypes.HITCHHIKING. Many nested
 * interfaces name their members only by their number, so such a name says nothing beyond the
 * value.
 */
package tracking;

public class TrackerConstants {
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String PREF_KEY_WARN_DATA = "SP_KEY_WARN_DATA";
    /**
     * The stored string contains an extra WARNING that the constant's name lacks, and values
     * already saved under it depend on this exact text.
     */
    public static final String PREF_KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String PREF_KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    /**
     * DriverInfo appends these to driverId and encodes the result as the preference key, so
     * changing either text leaves previously saved countries and coordinates unread.
     */
    public static final String PREF_KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String PREF_KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";

    public static final String VERSION = "CJ-1.0.0";
    public static final String BASE_DIR = "/security_tracker/";
    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";

    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_PROVIDER = ".provider.securitytracker.deviceid";

    public static final String CHARSET = "UTF-8";
    public static final String NO_VALUE = "-1";

    public static final String COLUMN_NAME_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID_KEY = "device_id";

    public interface StorageNames {
        public static final String DATABASE_NAME = "security_tracker_database";
        public static final String REQUESTS_STORE = "security_tracker_requests";
    }

    public interface MmkvStore {
        public static final String MMKV_NAME = "security_tracker_mmkv";
    }

    public interface Limits {
        public static final int TIMEOUT_MS = 5000;
        public static final int MAX_RETRIES = 3;
        public static final int MAX_ITEMS = 10;
    }

    public interface ConfigKeys {
        public static final String GULF_CONFIG_KEY = "tracks_open_config_gulf_android";
        public static final String NETWORK_CACHE_KEY = "enable_network_cache";
        public static final String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        public static final String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        public static final String LIMIT_MAP_KEY = "tracks_config_limit_map";
        public static final String COMMON_LIMIT_KEY = "omega_limit_common";
        public static final String EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        public static final String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        public static final String SENSOR_MODEL_KEY = "tracks_sensor_model_config";
        public static final String ENABLE_LOG_KEY = "enable_log";

        public static final int MAX_BUFFER_SIZE = 512;
        public static final int MIN_BUFFER_SIZE = 32;

        public static final int CHUNK_SIZE = 128;
        public static final int MAX_PAYLOAD_SIZE = 1024;
        public static final int SMALL_CHUNK_SIZE = 64;

        public static final int QUEUE_CAPACITY = 8;
        public static final int MAX_QUEUE_SIZE = 256;

        public static final int MIN_BATCH_SIZE = 16;
        public static final int SMALL_BATCH_SIZE = 32;

        /**
         * All four flags equal 1, so they cannot be combined or told apart as bit flags.
         */
        public static final int FLAG_DEFAULT = 1;
        public static final int FLAG_ENABLE_UPLOAD = 1;
        public static final int FLAG_LOG = 1;
        public static final int FLAG_SAMPLING = 1;

        public static final int PRIORITY_HIGH = 4;
        public static final int PRIORITY_MEDIUM = 2;
    }

    public interface Ranges {
        public static final int LOWER_BOUND = -100;
        public static final int UPPER_BOUND = 100;
        public static final int LOWEST_LIMIT = -200;
        public static final int HIGH_LIMIT = 200;
        public static final int ZERO_VALUE = 0;
    }

    public interface BizTypes {
        /**
         * DriverInfo.fillFromContext sets bizCode to C when the context's bizType equals this
         * value and its app source is DIDI_HITCHHIKING.
         */
        public static final int HITCHHIKING = 259;
    }

    /**
     * Has the same member names and values as the top-level tracking.Codes interface but is a
     * separate type. A value from one matches the other only because the numbers are equal.
     */
    public interface Codes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    public interface Levels {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_5 = 5;
        int VALUE_0 = 0;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    public interface Modes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    public interface States {
        int VALUE_2 = 2;
        /**
         * States and Statuses include negative members, so a negative value is not outside these
         * sets.
         */
        int VALUE_MINUS_1 = -1;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_1 = 1;
    }

    public interface Types {
        int VALUE_4 = 4;
        int VALUE_9 = 9;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    public interface Statuses {
        int VALUE_1 = 1;
        int VALUE_3 = 3;
        int VALUE_MINUS_2 = -2;
        int VALUE_2 = 2;
        int VALUE_MINUS_1 = -1;
        int VALUE_0 = 0;
        int VALUE_4 = 4;
    }

    public interface Options {
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }
}
