/*
 * Holds process-wide gateway settings in static fields: the KOP URL, the gateway URL, the app key
 * and secret, and the KOP request headers. applyEnvContext sets the KOP URL and headers, and
 * applyTrackerContext sets the key and secret; each does nothing for a null context.
 */
package tracking;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {
    public static String kopUrl = "https://kop-gateway.example:443/kop_osim/gateway?";
    public static final String defaultGatewayUrl = "https://gateway.example:443/gateway?";
    public static String gatewayUrl = defaultGatewayUrl;

    public static String appKey = "";
    public static String appSecret = "";

    /**
     * Stays null until setHeaders is called.
     */
    public static Map<String, String> headers;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        // Null keeps the current key, while an empty string is accepted.
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    public static Map<String, String> getHeaders() {
        return headers;
    }

    public static void setHeaders(Map<String, String> headers) {
        // Copies the map, so later changes to the caller's map are not seen here. A null map makes
        // the HashMap constructor throw NullPointerException, including when applyEnvContext
        // receives null headers.
        GatewayConfig.headers = new HashMap<>(headers);
    }

    /**
     * Sets kopUrl; null or empty input keeps the current URL.
     */
    public static void setKopUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            kopUrl = url;
        }
    }

    public static void applyEnvContext(IEnvContext envContext) {
        if (envContext != null) {
            setKopUrl(envContext.getUrlKop());
            setHeaders(envContext.getKopHeaders());
        }
    }

    public static void applyTrackerContext(ITrackerContext context) {
        if (context != null) {
            setAppKey(context.getAppKey());
            setAppSecret(context.getAppSecret());
        }
    }
}
