/*
 * Top-level compile-time constants shared across the kit: a version number and user-agent string,
 * a cache directory name, keys for sensitive-parameter monitoring, header values that mark whether
 * a response came from cache, offline or network, source and entry codes, event names, error
 * codes, size multipliers and a JavaScript template for page metrics.
 */
package fusion.constants

// FusionKit公共变量

const val VERSION = 202206
const val FUSION_UA = "FusionKit/2.0.0"
const val HYBRID_DIR = "fusioncache";

const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"

const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_SOURCE_NET = "net"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
/**
 * ENTRY_COUNT is 2, which equals the number of entry indices here, ENTRY_METADATA 0 and ENTRY_BODY
 * 1.
 */
const val ENTRY_METADATA = 0

/**
 * These four codes are declared out of order but take distinct values 1 to 4: OFFLINE 1, DISK 2,
 * HTTP 3, SYSTEM 4.
 */
const val OFFLINE = 1
const val HTTP = 3
const val DISK = 2
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2
const val SYSTEM = 4

const val FUSION_OFFLINE_DEF_EVENT = "0"
/**
 * This message code is an Int, while the two event values beside it are Strings.
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

/**
 * Error codes are held as Strings, so callers compare them as text.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_NO_MODULE = "403"
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_CALLBACK = "402"

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"

const val PRELOAD_TAG = "[PreLoadBackground]"


const val ACTIVE = 5
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f
const val MAX_SIZE_MULTIPLIER = 0.1f

const val TRACE_ID_LENGTH = 11
const val WHITE_CHECKER = "whiteChecker"
const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"
const val MAX_DIR_LEN_M = 150

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
/**
 * Standard CORS response header name.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
/**
 * Format template with eight %s slots filled in order; the first, webviewLoadTime, is inserted
 * unquoted as a JavaScript expression, while the other seven land inside single quotes as string
 * values.
 */
const val UPLOAD_JS =
    "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
