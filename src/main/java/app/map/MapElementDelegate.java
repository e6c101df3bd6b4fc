/*
 * Setters for an element's center, priority, radius, opacity and int stroke colour, plus a way to
 * add an ElementOverlay. Each may throw MapNotExistApiException, and ScaleDelegate builds on this
 * interface.
 */
package app.map;

import com.didi.common.map.model.ElementOverlay;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapElementDelegate extends MapEntity {

    void setCenter(LatLng latLng) throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    void setRadius(double radius) throws MapNotExistApiException;

    void setOpacity(float opacity) throws MapNotExistApiException;

    void setStrokeColor(int argb) throws MapNotExistApiException;

    void addOverlay(ElementOverlay overlay) throws MapNotExistApiException;

}
