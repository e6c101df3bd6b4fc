/*
 * Holds one lazily created shared instance with a single host switch that picks the primary or
 * backup base URLs. useTestEnv and useProductionEnv flip the flag on that one instance. Every URL
 * getter reads the flag on each call, so a switch changes only later calls, not strings already
 * handed out. The search, recommend and reverse-geo paths are built on getDrariTixUrl, while
 * getApiBaseUrl switches between its own pair of hosts.
 */
package app.poi.config;

/**
 * 搜索服务API配置
 */
public class PoiApiConfig {
    public static PoiApiConfig instance;
    /**
     * Starts true, so the primary hosts are used until useTestEnv is called.
     */
    public boolean useProduction = true;

    // 主地址
    public static final String POI_HOST_PRIMARY = "https://poi-map.saas.example";
    public static final String API_HOST_PRIMARY = "https://api.saas.example";

    // 备用地址
    public static final String POI_HOST_BACKUP = "https://map-poi.cloud.example";
    public static final String COMMON_HOST_BACKUP = "https://common.cloud.example";

    public static PoiApiConfig getInstance() {
        if (instance == null) {
            instance = new PoiApiConfig();
        }
        return instance;
    }

    /**
     * 使用备用地址
     */
    public static void useTestEnv() {
        getInstance().useProduction = false;
    }

    /**
     * 使用主地址（默认）
     */
    public static void useProductionEnv() {
        getInstance().useProduction = true;
    }

    public boolean isUseProduction() {
        return useProduction;
    }

    /**
     * 获取POI搜索服务基础URL
     */
    public String getDrariTixUrl() {
        return useProduction ? POI_HOST_PRIMARY : POI_HOST_BACKUP;
    }

    /**
     * 获取通用API基础URL
     */
    public String getApiBaseUrl() {
        return useProduction ? API_HOST_PRIMARY : COMMON_HOST_BACKUP;
    }

    /**
     * 获取POI文本搜索路径
     */
    public String getTextSearchUrl() {
        // Paths are appended to getDrariTixUrl, so they follow the same host switch.
        return getDrariTixUrl() + "/textsearch";
    }

    /**
     * 获取POI推荐点路径
     */
    public String getRecommendUrl() {
        return getDrariTixUrl() + "/recommend";
    }

    /**
     * 获取逆地理编码路径
     */
    public String getReverseGeoUrl() {
        return getDrariTixUrl() + "/reversegeo";
    }
}
