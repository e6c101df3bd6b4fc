// Stands in for the safety SDK's web entry (safetyweb): keeps what the app starts it with (context,
// data provider, page URL, style, listener, tips). The safety pages are outside and are not
// loaded, so no URL is contacted.
package safetyweb;

import android.content.Context;

import safetysdk.SafetyBridgeListener;
import safetysdk.SafetyDataProvider;

public final class SafetyWebHelper {
    private static Context context;
    private static SafetyDataProvider provider;
    private static SafetyBridgeListener listener;
    private static String url;
    private static int style;
    private static String tips;

    public static void start(Context ctx, SafetyDataProvider dataProvider, String pageUrl, int pageStyle) {
        context = ctx.getApplicationContext();
        provider = dataProvider;
        url = pageUrl;
        style = pageStyle;
    }

    public static boolean isStarted() {
        return context != null;
    }

    public static SafetyDataProvider getProvider() {
        return provider;
    }

    public static int getStyle() {
        return style;
    }

    public static void setListener(SafetyBridgeListener l) {
        listener = l;
    }

    public static SafetyBridgeListener getListener() {
        return listener;
    }

    public static void setTips(String text) {
        tips = text;
    }

    public static String getTips() {
        return tips;
    }
}
