// Stands in for the VDR SDK's output fix (com.didi.vdr.entity.DidiVDRLocation).
package com.didi.vdr.entity;

import android.location.Location;

public class DidiVDRLocation {
    public final Location location;
    public final String source;

    public DidiVDRLocation(Location location, String source) {
        this.location = location;
        this.source = source;
    }
}
