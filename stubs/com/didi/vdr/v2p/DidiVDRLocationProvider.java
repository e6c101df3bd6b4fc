// Stands in for the native VDR provider (com.didi.vdr.v2p.DidiVDRLocationProvider), a device
// library that can't be had here: while running it gives back the last fix it was fed, on the
// handler it was made with.
package com.didi.vdr.v2p;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;

import java.util.Map;

import locsdk.vdr.LocationProvider;
import locsdk.vdr.VdrLocationListener;

public class DidiVDRLocationProvider extends LocationProvider {

    private final Handler handler;
    private volatile boolean running;
    private volatile VdrLocationListener listener;
    private volatile DidiVDRLocation last;
    private String source = "";

    public DidiVDRLocationProvider(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void setRoute(GeoPoint[] route) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setListener(VdrLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLinkInfo(VDRLinkInfo linkInfo) {
    }

    @Override
    public void applyOptions(boolean enabled, Map<String, String> options) {
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public DidiVDRLocation getLastLocation() {
        return last;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setLocation(Location location) {
        if (!running || location == null) {
            return;
        }
        final DidiVDRLocation fix = new DidiVDRLocation(new Location(location), source);
        last = fix;
        final VdrLocationListener l = listener;
        if (l != null) {
            Runnable deliver = () -> l.onLocation(fix);
            if (handler != null) {
                handler.post(deliver);
            } else {
                deliver.run();
            }
        }
    }

    @Override
    public void setPriority(int priority) {
    }
}
