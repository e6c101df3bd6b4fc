/*
 * Result callback: a list of park-line POIs on success, or a bare failure.
 */
package app.routing;

import java.util.List;

import app.map.ParkLinePoi;

public interface ParkLineCallback {
    void onSuccess(List<ParkLinePoi> parkLinePoiList);

    void onFailure();
}
