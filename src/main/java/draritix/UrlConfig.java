/*
 * Holds the POI service base URL in a static field. It starts at the default address and can be
 * switched between the default and backup addresses.
 */
package draritix;

public class UrlConfig {
    public static final String defaultUrl = "https://poi-map.example";
    public static final String backupUrl = "https://map-poi.example";
    public static String baseUrl = defaultUrl;

    /**
     * 切换到默认地址
     */
    public static void useDefaultUrl() {
        baseUrl = defaultUrl;
    }

    /**
     * 切换到备用地址
     */
    public static void useBackupUrl() {
        baseUrl = backupUrl;
    }
}
