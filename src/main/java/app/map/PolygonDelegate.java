/*
 * Setters a polygon backend implements: int fill and general colours, an int stroke width, the
 * LatLng vertex list and a PolygonStyle, each of which may throw MapNotExistApiException.
 */
package app.map;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.PolygonStyle;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface PolygonDelegate extends MapEntity {

    void setFillColor(int color) throws MapNotExistApiException;

    void setStrokeWidth(int width) throws MapNotExistApiException;


    void setPoints(List<LatLng> points) throws MapNotExistApiException;

    void setStyle(PolygonStyle style) throws MapNotExistApiException;

    void setColor(int color) throws MapNotExistApiException;
}
