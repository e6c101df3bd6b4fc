// Stands in for the offline-package download SDK (vendor, not on Maven Central): its logger interface.
package com.didichuxing.pkg.download.log;

public interface Logger {
    void log(String msg, Throwable throwable);
}
