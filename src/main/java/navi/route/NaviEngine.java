/*
 * Declares the navigation engine contract as a NaviObserver. It covers setters for start,
 * destination, way points, vehicle, traffic data and several listeners, then lifecycle calls
 * (start, stop, pause, resume, reset), route calculation, simulation and map display. Many members
 * repeat NaviView's signatures, such as showOnMap, zoomToNaviRoute and the car-marker setters. Two
 * nested callbacks, RouteListener and ScaleListener, carry route changes and scale values back to
 * callers.
 */
package navi.route;

import navigation.NaviListener;
import navigation.model.Route;
import navigation.model.RawDataCallback;
import navigation.model.RouteEventListener;
import navigation.model.StartPoint;
import navigation.model.TtsListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.eighteenhtzomjs_2;
import com.didi.map.outer.model.eighteenkoetho_2;

import java.util.List;

public interface NaviEngine extends observer.NaviObserver {

    /**
     * Shares the points and polyline argument pair with estimateDistance and zoomToLeftRoute,
     * adding costType as a bare int with no named values in this interface.
     */
    public float estimateRouteCost(List<LatLng> points, List<eighteenkoetho_2> polyline, int costType);

	public boolean setPassPointNavMode(int mode);

	public float estimateDistance(List<LatLng> points, List<eighteenkoetho_2> polyline);

	/**
	 * Same parameter types as NaviView.setRouteData, where the boolean is named checkTimeout
	 * instead, so the name alone doesn't fix its meaning.
	 */
	public void setRouteData(Route route, boolean onlyCarPosition);
	
	public void setDestinationPosition(LatLng destPosition);
	
	public void setStartPosition(StartPoint startPosition);
	
	public void setWayPoints(List<LatLng> wayPoints);
	
	public void setVehicle(String vehicle);

	public void setTestData(byte[] data);
	
	public void setTtsListener(TtsListener listener);
	
	public void setRefreshInterval(int interval);
	
	public void setKeDaXunFei(boolean enable);

	/**
	 * Registers the RouteListener declared below, whose onRouteChanged passes a success flag
	 * together with a Route.
	 */
	public void setRouteFinishListener(RouteListener listener);
	
	public void setVoiceEnable(boolean enable);
	
	public void setTrafficData(com.didi.navi.outer.json.eighteenqwmkebf_2 data);
	
	public void setTrafficDataForPush(byte[] tmcData);

	/**
	 * Takes the com.didi.navi.outer.json.eighteenwoqdimr_2 type that NaviController.requestRoute
	 * returns; the qualified name keeps it apart from the map-model class of the same simple name.
	 */
	public void setRouteDownloader(com.didi.navi.outer.json.eighteenwoqdimr_2 downloader);
	
	public void setTrafficForPushListener(RawDataCallback listener);
	
	public void setRouteStatusListener(callback.RouteStatus listener);
	
	public void setRouteFlags(boolean isNeedMutilRoute, boolean isRealBrige);
	
	public void setRealtimeTraffic(boolean enable);

	public void setRouteRequester(callback.RouteRequest requester);
	
	public void setRouteDataListener(callback.RouteDataCallback listener);

	public void setRouteResultListener(callback.RouteResultListener listener);

	/**
	 * Takes the same point and polyline lists as zoomToLeftRoute plus a duration, and hands scale
	 * values to the given ScaleListener.
	 */
	public void requestRoute(List<LatLng> splitList, List <eighteenkoetho_2> polylineOptions, int duration, ScaleListener listener);
	
	public void setNaviListener(NaviListener listener);
	
	public void setRouteEventListener(RouteEventListener listener);
	
	public void startNavi();

	public void stopNavi();

	public void pauseNavi();

	public void resumeNavi();

	public void reset();

	public boolean calculateRoute();
	
	public boolean calculateRoute(int flag);
	
	public boolean isInitialized();

	public void refreshNavi();
	
	public void stopCalcuteRouteTask();

	public boolean isSimulating();

	public boolean isTracking();

	public void simulateNavi();

	public void stopSimulateNavi();

	public void setRoutePoints(List<LatLng> splitList);

	public eighteenhtzomjs_2 getCarMarker();

	public void setRouteVisible(boolean visible);

	public void setMarkerOvelayVisible(boolean visible);

	public void setCarMarkerVisible(boolean visible);

	public void setRoutePrioryty(int routePrioryty);

	public void clearRoute();

	public void setCarMarkerMode(int carMarkerMode);

	/**
	 * Both car-marker setters take com.didi.map.outer.model.eighteenwoqdimr_2, not the json class
	 * that setRouteDownloader takes.
	 */
	public void setCarMarker(com.didi.map.outer.model.eighteenwoqdimr_2 marker);

	public void setCarMarkerBitmap(com.didi.map.outer.model.eighteenwoqdimr_2 bitmap);

	public void setPassPoints(List<LatLng> points);

	public void setCityCode(String cityCode);

	public void setNavigationLineWidth(int width);

	public void setNavigationLineMargin(int top, int bottom, int left, int right);

	public void setBusUserPoints(List<LatLng> splitList);

	/**
	 * Deprecated; setRouteFlags also takes a multi-route flag as its first argument.
	 */
	@Deprecated
	public void setMultipleRoutes(boolean enable);

	public Route getCurrentRoute();

	public LatLng getCarPosition();

	public void setUseDefaultRes(boolean value);
	
	/**
	 * getRemainingTime and getRemainingDistance take an int mark and return int, while
	 * getRemainTime below takes nothing and returns long.
	 */
	public int getRemainingTime(int mark);

	public int getRemainingDistance(int mark);

	public int getNaviBarHight();
	
	public void setOffRouteEnable(boolean enable);
	
	public void setAutoZoom(boolean enable);
	
	public void set3D(boolean is3D);
	
	public void setSoundEnable(boolean enable);
	
	public void setMapView(MapView mapView);
	
	public long getNaviDestinationId();
	
	public void setAutoChooseNaviRoute(boolean enable);
	
	public void bindMapView(MapView mapView);
	
	public long getRouteId();
	
	public int getRecentlyPassedIndex();
	
	public void setCrossingEnlargePictureEnable(boolean isEnlargePictureEnable);
	
	public void setCarMarkerZIndex(float zIndex);
	
	public void setElectriEyesPictureEnable(boolean isElectriEyesPicture);

	public boolean isOffRoute();
	
	public void arriveDestination();
	
	public boolean IsMandatoryLocalNav();
	
	public long getRemainTime();
	
	public boolean forcePassNext();
	
	public void removeFromMap();
	
	public void showCarOnMap(DidiMap map, LatLng point, float rotation);
	
	public boolean isRouteCalculating();

	public boolean isOnRoute(LatLng point);

	public float getDistance(List<LatLng> points);
	
	public void showOnMap(DidiMap didiMap, boolean autoZoomIn);

	public void destroy();
	
	public String getVersion();
	
	public void zoomToNaviRoute();
	
	public boolean isNaviStarted();
	
	public void zoomToLeftRoute(List<LatLng> splitList, List <eighteenkoetho_2> polylineOptions);
	
	/**
	 * The two-argument form plus a duration; NaviView declares only the two-argument form.
	 */
	public void zoomToLeftRoute(List<LatLng> splitList, List <eighteenkoetho_2> polylineOptions, int duration);

	/**
	 * Not deprecated here, though NaviView marks its identical updateDefaultPosition as
	 * deprecated.
	 */
	void updateDefaultPosition(LatLng position, float bearing);
	
	public void setZoomLevels(int min, int max);
	
	public static interface RouteListener
	{
		public void onRouteChanged(boolean success,Route route);
	}
	public static interface ScaleListener
	{
		public void onScaleChanged(float scale);
	}
	
}
