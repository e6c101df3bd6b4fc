// Stand-in for the tracker SDK (com.didichuxing.tracklib): the coordinate system name.
package com.didichuxing.tracklib;

public class GPSCoordinate {
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
