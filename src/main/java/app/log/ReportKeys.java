/*
 * Holds constants: strings that serve as report field keys, file name prefixes and upper-limit
 * keys, plus a few numeric timeouts and sizes. There are no methods and no state, so the values
 * matter only where other code compares or writes them. Some constants share one text, so changing
 * one leaves its twin unchanged.
 */
package app.log;

public class ReportKeys {
    public static final String MSG_ID = "msgid";
    public static final String TECH_PUB_FLUTTER_PAGE_EN = "tech_pub_flutter_page_en";
    public static final String OMEGA = "omega";
    /**
     * SEQ_KEY and SEQ both hold "seq", so either one names the same key.
     */
    public static final String SEQ_KEY = "seq";
    /**
     * OID and OID_KEY further down both hold "oid".
     */
    public static final String OID = "oid";
    public static final String SEQ = "seq";
    /**
     * These texts are the letters of C_KEY, L_KEY, A_KEY and CE_KEY followed by "_seq".
     */
    public static final String C_SEQ = "c_seq";
    public static final String L_SEQ = "l_seq";
    public static final String A_SEQ = "a_seq";
    public static final String CE_SEQ = "ce_seq";
    //java异常
    public static final String UPPER_LIMIT_CRASH = "upper_limit_crash";
    //anr
    public static final String UPPER_LIMIT_ANR = "upper_limit_anr";
    //native crash
    public static final String UPPER_LIMIT_NATIVE_CRASH = "upper_limit_native_crash";
    //卡顿上限
    public static final String UPPER_LIMIT_LAG = "upper_limit_lag";
    //cpu超载
    public static final String UPPER_LIMIT_CPU_OVERLOAD = "upper_limit_cpu_overload";
    //内存超载
    public static final String UPPER_LIMIT_MEM_OVERLOAD = "upper_limit_mem_overload";
    //socket上限
    public static final String UPPER_LIMIT_SOCKET_KEY = "upper_limit_socket_key";
    //流量上限
    public static final String UPPER_LIMIT_TRAFFIC_KEY = "upper_limit_traffic_key";
    /**
     * All upper-limit keys share the "upper_limit_" prefix; the two CDN keys differ only in their
     * last part.
     */
    public static final String UPPER_LIMIT_CDN_DETECT_OVERLOAD = "upper_limit_cdn_detect_overload";
    public static final String UPPER_LIMIT_CDN_DETECT_ODAY = "upper_limit_cdn_detect_oday";
    //线程数超阈值上限
    public static final String UPPER_LIMIT_THREAD_COUNT_EVENT_KEY = "upper_limit_thread_count_event_key";
    //文件读写次数超阈值
    public static final String UPPER_LIMIT_DISK_DETECT_COUNT_EVENT_KEY = "upper_limit_disk_detect_count_event_key";

    /**
     * Both timeouts are 30 * 1000 = 30000 milliseconds, which is 30 seconds.
     */
    public static final int READ_TIMEOUT_MS = 30 * 1000;
    public static final int CONNECT_TIMEOUT_MS = 30 * 1000;

    /**
     * 8 * 1024 = 8192, equal to COPY_BUFFER_SIZE below and smaller than the private 10240-byte
     * buffer in FileUtils.
     */
    public static final int BUFFER_SIZE = 8 * 1024;

    /**
     * 1024 * 1024 = 1048576.
     */
    public static final int MAX_FILE_SIZE = 1024 * 1024;

    public static final String MASSDK = "massdk";
    /**
     * Each prefix starts with "mas_" and ends with an underscore, while MASSDK itself has neither.
     */
    public static final String MAS_A_PREFIX = "mas_a_";
    public static final String MAS_NC_PREFIX = "mas_nc_";
    public static final String MAS_C_PREFIX = "mas_c_";
    public static final String MAS_L_PREFIX = "mas_l_";
    public static final String MAS_DE_PREFIX = "mas_de_";
    public static final String MAS_OOM_PREFIX = "mas_oom_";
    public static final String MAS_CE_PREFIX = "mas_ce_";
    /**
     * Starts with a hyphen and uses capitals, unlike the underscore prefixes above.
     */
    public static final String IMPROVE_SUFFIX = "-IMPROVE";
    public static final int COPY_BUFFER_SIZE = 8192;
    /**
     * A plain file name with no directory part, so it contains no path separator.
     */
    public static final String REMOTE_CONF_FILE = "remote.conf";
    public static final String ISSUE = "issue";
    public static final String CLASS_NAME = "class";
    public static final String METHOD = "method";
    public static final String APP_STATE_NT = "nt_appState";
    public static final String BACKGROUND = "background";
    /**
     * Holds the literal "forground"; any text compared with it must match this exact spelling.
     */
    public static final String FOREGROUND = "forground";
    public static final String DYC_PLUGIN = "dycplugin";
    public static final String SCREENSHOTS = "screenshots";
    public static final String LOGCAT = "logcat";
    /**
     * From here on, each constant maps a name to the short lowercase text stored in it; several,
     * such as L_KEY, C_KEY, A_KEY and M_KEY, are a single letter.
     */
    public static final String UDID_KEY = "udid";
    public static final String UTK_KEY = "utk";
    public static final String OID_KEY = "oid";
    public static final String UID_KEY = "uid";
    public static final String USID_KEY = "usid";
    public static final String UCID_KEY = "ucid";
    public static final String SV_KEY = "sv";
    public static final String AL_KEY = "al";
    public static final String OT_KEY = "ot";
    public static final String OV_KEY = "ov";
    public static final String OAN_KEY = "oan";
    public static final String NI_KEY = "ni";
    public static final String RID_KEY = "rid";
    public static final String ADID_KEY = "adid";
    public static final String PH_KEY = "ph";
    public static final String LOC_KEY = "loc";
    public static final String BP_KEY = "bp";
    public static final String DM_KEY = "dm";
    public static final String SMI_KEY = "smi";
    public static final String AN_KEY = "an";
    public static final String SST_KEY = "sst";
    public static final String CSS_KEY = "css";
    public static final String AST_KEY = "ast";
    public static final String L_KEY = "l";
    public static final String CP_KEY = "cp";
    public static final String C_KEY = "c";
    public static final String A_KEY = "a";
    public static final String MI_KEY = "mi";
    public static final String UP = "up";
    public static final String DOWN = "down";
    public static final String TIME = "time";
    public static final String OC_KEY = "oc";
    public static final String FH_KEY = "fh";
    public static final String TC_KEY = "tc";
    public static final String LE_KEY = "le";
    public static final String GLB_KEY = "glb";
    public static final String DCC_KEY = "dcc";
    public static final String PT_KEY = "pt";
    public static final String M_KEY = "m";
    public static final String IF_KEY = "if";
    /**
     * Uses camelCase "timeZone", unlike the short lowercase keys around it.
     */
    public static final String TIME_ZONE="timeZone";
    public static final String B_KEY = "b";
    public static final String CVN_KEY = "cvn";
    public static final String CARRIER = "carrier";
    public static final String AKEY = "akey";
    public static final String DE_KEY = "de";
    public static final String SS_KEY = "ss";
    public static final String PPH_KEY = "pph";
    public static final String DP_KEY = "dp";
    public static final String CH_KEY = "ch";
    public static final String NC_KEY = "nc";
    /**
     * FILE_TYPE and TYPE are distinct keys: "file_type" versus "type".
     */
    public static final String FILE_TYPE = "file_type";
    public static final String TYPE = "type";
    public static final String MID_KEY = "mid";
    public static final String CCC_KEY = "ccc";
    /**
     * "nt" is also the start of APP_STATE_NT's "nt_appState".
     */
    public static final String NT_KEY = "nt";
    public static final String AV_KEY = "av";
    public static final String AVN_KEY = "avn";
    public static final String OVN_KEY = "ovn";
    public static final String CE_KEY = "ce";
    public static final String UO_KEY = "uo";
    /**
     * The flutter-related keys here and the network keys below use camelCase texts, so exact case
     * matters in any equals check.
     */
    public static final String MAS_FLUTTER_SDK_VERSION = "masFlutterSDKVersion";
    public static final String IS_RELEASE = "isRelease";
    public static final String IS_EMBED = "isEmbed";
    public static final String PLATFORM_VERSION = "platformVersion";
    public static final String UNKNOWN_VALUE = "UNKNOWN";
    public static final String GPSI_KEY = "gpsi";
    public static final String COI_KEY = "coi";
    public static final String LOCAL_ERROR = "localError";
    public static final String TAGS = "tags";
    public static final String IP = "ip";
    public static final String URL = "url";
    public static final String STATE_CODE = "stateCode";
    public static final String SCHEME = "scheme";
    public static final String WAN_TYPE = "wanType";
    public static final String REUSE_CON = "reuseCon";
    public static final String CPU_ABI = "cpuabi";
    public static final String CON_STATE = "conState";
    public static final String ERROR_CODE = "errorCode";
    /**
     * All lowercase "traceid", while neighbours such as ERROR_CODE and PROTOCOL_NAME are
     * camelCase.
     */
    public static final String TRACE_ID = "traceid";
    public static final String PROTOCOL_NAME = "protocolName";
    public static final String HTTPDNS = "httpdns";
    public static final String STATE = "state";
    public static final String CITY_ID = "cityid";
    public static final String INFO = "info";
    public static final String ISI_KEY = "isi";
    public static final String ASI_KEY = "asi";
    public static final String MSV_KEY = "msv";
    public static final String NAV_KEY = "nav";
    public static final String ERR_TRACE = "errTrace";
    /**
     * Mixed case "OMGSniper", unlike the lowercase keys; exact case matters in any equals check.
     */
    public static final String OMG_SNIPER = "OMGSniper";

    public static final String PATCH_VERSION = "patch_version";

    /**
     * A standard charset name accepted by java.nio.charset.Charset.forName and
     * String.getBytes(String).
     */
    public static final String UTF8_CHARSET = "UTF-8";
}
