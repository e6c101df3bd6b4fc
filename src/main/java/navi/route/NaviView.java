/*
 * Declares the map-side navigation view as a NaviObserver, with calls to show routes, traffic and
 * the car marker on a DidiMap or MapView. It also mirrors NaviEngine's lifecycle, simulation and
 * zoom calls. Route objects come in through setRouteData and updateRoutes, or are produced from a
 * RouteInfo by createRoute. Map readiness can be polled with isMapLoaded or reported to the
 * listener given to setMapLoadedListener.
 */
package navi.route;

import navigation.model.DataListener;
import navigation.NaviListener;
import navigation.model.Route;
import navigation.model.StartPoint;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.eighteenhtzomjs_2;
import com.didi.map.outer.model.eighteenkoetho_2;

import java.util.List;

public interface NaviView extends observer.NaviObserver {

	/**
	 * Same types as NaviEngine.setRouteData, but the boolean here is named checkTimeout.
	 */
	void setRouteData(Route route, boolean checkTimeout);

	boolean isRouteDataValid(String version);

	void setNightMode(boolean isNightMode);

	void showOnMap(DidiMap didiMap, boolean autoZoomIn);

	void addToMap(DidiMap didiMap, boolean autoZoomIn);

	void removeFromMap();

	void zoomToLeftRoute(List<LatLng> points,
			List<eighteenkoetho_2> polylineOptions);

	void bindMapView(MapView mapView);

	void zoomToNaviRoute();

	void showCarOnMap(DidiMap map, LatLng point, float rotation);

	void setTtsPlayer(observer.TtsPlayer player);

	void setTrafficListener(DataListener listener);

	void setNaviListener(NaviListener listener);

	boolean isMapLoaded();

	void setMapLoadedListener(DidiMap.eighteensvgespfrm_2 listener);

	/**
	 * Returns a Route for a RouteInfo; the only member of either interface that takes RouteInfo.
	 */
	Route createRoute(RouteInfo routeInfo);

	void startNavi();

	void stopNavi();

	void pauseNavi();

	void resumeNavi();

	boolean isInitialized();

	void refreshMap();

	boolean isSimulating();

	boolean isTracking();

	void simulateNavi();

	void stopSimulateNavi();

	/**
	 * Takes a byte array named tmcData, as NaviEngine.setTrafficDataForPush does, while
	 * setTrafficData below takes an eighteenqwmkebf_2.
	 */
	void setTrafficEventData(byte[] tmcData);

	void setTrafficData(com.didi.navi.outer.json.eighteenqwmkebf_2 data);

	void setRoutePoints(List<LatLng> splitList);

	List<DoublePoint> getRoutePixels();

	eighteenhtzomjs_2 getCarMarker();

	void setTrafficVisible(boolean visible);

	void setRouteVisible(boolean visible);

	void setMarkerOvelayVisible(boolean visible);

	void setCarMarkerVisible(boolean visible);

	void setStartPoint(StartPoint point);

	void setAutoZoom(boolean autoZoom);

	void clearRoute();

	void setZoomLevels(int minLevel, int maxLevel);

	LatLng getCarPosition();

	void setNavigationLineWidth(int width);

	void setNavigationLineMargin(int top, int bottom, int left, int right);

	void setCarMarkerMode(int carMarkerMode);

	void setCarMarker(com.didi.map.outer.model.eighteenwoqdimr_2 marker);

	void setCarMarkerBitmap(com.didi.map.outer.model.eighteenwoqdimr_2 bitmap);

	void setPassPoints(List<LatLng> points);

	void setCityCode(String cityCode);

	void setCityName(String cityName);

	void setUseDefaultRes(boolean value);

	void setAutoRecalc(boolean auto);

	void set3D(boolean is3D);

	int getNaviBarHight();
	
	void setSoundEnable(boolean enable);
	
	void setMapView(MapView mapView);
	
	float estimateDistance(List <LatLng> points, List <eighteenkoetho_2> polyline);
	
	boolean isRouteCalculating();
	
	void refreshNavi();
	
	boolean isOnRoute(LatLng point);

	/**
	 * Deprecated here; moveCarTo takes the same position and bearing plus a duration.
	 */
	@Deprecated
	void updateDefaultPosition(LatLng position, float bearing);
	
	void moveCarTo(LatLng point, float bearing, int duration);
	float getDistance(List <LatLng> points);
	void setCameraPosition(LatLng center, int top, int bottom, float zoom);
	
	long getRouteId();
	/**
	 * Takes one Route alongside a list of Routes, unlike setRouteData, which takes one.
	 */
	void updateRoutes(Route route, List<Route> routes);
	
	void setMode(int mode);

    /**
     * Sets one name by index; setRoadNames takes the whole list at once.
     */
    void setRoadNameAt(String name, int index);

	void setRoadNames(List<String> names);

    void onResume();
	
	void arriveDestination();
}
