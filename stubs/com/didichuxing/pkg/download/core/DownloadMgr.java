// Stands in for the offline-package download SDK (vendor, not on Maven Central): its manager, holding the app context and the env config.
package com.didichuxing.pkg.download.core;

import android.content.Context;

public class DownloadMgr {
    public static final DownloadMgr instance = new DownloadMgr();
    /** The application context, set by init. */
    public static Context iicontext;

    public final Config config = new Config();

    public static void init(Context context) {
        iicontext = context.getApplicationContext();
    }

    public Context getContext() {
        return iicontext;
    }

    public static class Config {
        private String xenv = "";

        public String xenv() {
            return xenv;
        }
    }
}
