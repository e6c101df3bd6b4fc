// Stand-in for com.didi.common.map.Map (the vendor's map SDK): only the listener and adapter types the app's map
// delegates name; the map itself is drawn by the vendor engine, which these machines don't have.
package com.didi.common.map;

public class Map {
    public interface OnCameraChangeListener {
    }

    public interface InfoWindowAdapter {
        class Position {
        }
    }

    public interface MarkerListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnMarkerClickListener {
    }
}
