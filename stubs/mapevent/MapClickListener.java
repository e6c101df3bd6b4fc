// Stands in for the map SDK's map-click listener type (mapevent.MapClickListener).
package mapevent;

import com.didi.common.map.model.LatLng;

public interface MapClickListener {
    void onMapClick(LatLng latLng);
}
