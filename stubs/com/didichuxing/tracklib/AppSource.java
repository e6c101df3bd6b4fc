// Stand-in for the tracker SDK (com.didichuxing.tracklib): the host app a tracker runs in.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DRIVER, DIDI_HITCHHIKING, DIDI_DESIGNATED_DRIVER
}
