// Stands in for the offline-package download SDK (vendor, not on Maven Central): whether the app is a debuggable build.
package com.didichuxing.pkg.download.debug;

import android.content.pm.ApplicationInfo;

import com.didichuxing.pkg.download.core.DownloadMgr;

public class DebugProperties {
    public static boolean isApkInDebug() {
        return DownloadMgr.iicontext != null
                && (DownloadMgr.iicontext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
