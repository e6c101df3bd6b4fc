// Stand-in for the tracker SDK (com.didichuxing.tracklib): extra info passed with the driver.
package com.didichuxing.tracklib;

public class TrackerExtraInfo {
    private final String info;

    public TrackerExtraInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
