/*
 * Keeps one process-wide application Context in a public static field and hands it to a helper's
 * init as well. Either init or setApplication has to run before the getters, which return null
 * until then.
 */
package app.context;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {

    public static Context appContext;

    public static void init(Context context) {
        // Storing the application context rather than the one passed in keeps a shorter-lived
        // context such as an Activity from being held here.
        appContext = context.getApplicationContext();
        com.didi.sdk.tools.utils.ktx.AppContextHolderKt.init(appContext);
    }

    public static void setApplication(Application application) {
        init(application);
    }

    public static Application getApplication() {
        // The cast works because init stores what getApplicationContext returns; before init this
        // returns null.
        return (Application) appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
