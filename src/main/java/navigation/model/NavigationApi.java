/*
 * Declares the navigation facade contract: shared integer and file-name constants, setters that
 * give an implementation its map view, route inputs, options and listeners, and route calculation,
 * navigation and simulation calls that return at most a boolean. No behaviour is defined here
 * except one empty default method in NaviCallback, so every ordering rule and the meaning of each
 * return value belong to the implementing class. Because calculateRoute and startNavi report only
 * a boolean, route lists, progress and guidance events reach the caller through the nested
 * callback interfaces and the listener types passed to the set methods.
 */
package navigation.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camera.CameraInfo;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MapElement;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.PassengerRouteRequest;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.TrafficData;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import matching.MatchedRouteInfo;
import observer.NaviObserver;
import traffic.TrafficEvent;
import navi.route.NaviController;
import navi.route.RouteMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extending NaviObserver means every implementation also carries that type's methods and can be
 * passed wherever a NaviObserver is expected.
 */
public interface NavigationApi extends NaviObserver {

    /**
     * Interface fields are implicitly public static final, so this and the constants below are
     * shared by all implementations; -1 lies below every valid position of a zero-based Java list.
     */
    int INVALID_INDEX = -1;

    boolean IsMandatoryLocalNav();

    /**
     * Two mode values, 0 and 1; the int mode parameters of calculateRoute(int) and
     * NaviCallback.onNaviModeChanged are not restricted to them by their types, so any range check
     * lives in implementations.
     */
    int NAVI_MODE_MAIN = 0;
    int NAVI_MODE_SECOND = 1;

    /**
     * Route type codes run contiguously from 0 for none to 7, so a value v with ROUTE_TYPE_FIRST
     * <= v <= ROUTE_TYPE_SEVENTH is one of seven typed codes; RouteStatus.getRouteType returns a
     * plain int that can be compared against them.
     */
    int ROUTE_TYPE_NONE = 0;
    int ROUTE_TYPE_FIRST = 1;
    int ROUTE_TYPE_SECOND = 2;
    int ROUTE_TYPE_THIRD = 3;
    int ROUTE_TYPE_FOURTH = 4;
    int ROUTE_TYPE_FIFTH = 5;
    int ROUTE_TYPE_SIXTH = 6;
    int ROUTE_TYPE_SEVENTH = 7;

    /**
     * MIN_LAYER_COUNT is exactly one below MAX_LAYER_COUNT.
     */
    int MAX_LAYER_COUNT = 5;
    int MIN_LAYER_COUNT = 4;

    /**
     * Four asset file names, a day and night pair plus a v2 day and night pair, each written with
     * its .png extension.
     */
    String RED_GREEN_LIGHT_ICON = "red_green_light.png";
    String RED_GREEN_LIGHT_NIGHT_ICON = "red_green_light_night.png";
    String RED_GREEN_LIGHT_V2_ICON = "red_green_light_v2.png";
    String RED_GREEN_LIGHT_NIGHT_V2_ICON = "red_green_light_night_v2.png";

    /**
     * The three levels are ordered MIN_LEVEL 4 < MID_LEVEL 5 < MAX_LEVEL 6; setMinNaviLevel and
     * setMaxNaviLevel take plain ints, so their signatures do not stop a minimum above the
     * maximum.
     */
    int MID_LEVEL = 5;
    int MIN_LEVEL = 4;
    int MAX_LEVEL = 6;
    int LAYOUT_MODE = 1;
    int DELAY_SECONDS = 60;

    int STYLE_DEFAULT = 0;

    int VISIBLE_DEFAULT = 0;
    int ROUTE_PADDING = 50;
    int LANE_COUNT_MAX = 3;

    int TIP_LEVEL = 2;

    /**
     * Route counts satisfy MIN_ROUTE_COUNT = DEFAULT_ROUTE_COUNT = 1 < DUAL_ROUTE_COUNT = 2 <
     * MAX_ROUTE_COUNT = 3, so the default count equals the minimum.
     */
    int MIN_ROUTE_COUNT = 1;
    int DEFAULT_ROUTE_COUNT = 1;
    int DUAL_ROUTE_COUNT = 2;
    int MAX_ROUTE_COUNT = 3;
    /**
     * setWayPoints and startExtraRoutesearch accept a List of any size; the limit of 7 exists only
     * as this constant, so a list of 8 is checked, if at all, by the implementation.
     */
    int MAX_WAY_POINT_COUNT = 7;

    void onDestroy();

    /**
     * A TimeoutConfig built with new TimeoutConfig() carries 5000 for both timeouts and 10 retries
     * unless its public fields are reassigned before the call.
     */
    void setConfig(TimeoutConfig config);

    void setNavigationOverlayEnable(boolean visible);

    void setNavOverlayVisible(boolean visible);

    void setNaviRoute(Route route);

    void SwitchToRoadType(int roadType, int laneType);

    void setUseDefaultRes(boolean use);

    void setTrafficData(TrafficData data);

    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(TrafficForPushListener listener);

    void setGuideInfo(NaviPoi naviPoi, String desc);

    void setMapView(MapView mapView);

    void setDebug(boolean debug);

    void setNaviCallback(NaviCallback callback);

    void setTestData(byte[] data);

    void setStartPosition(StartPoint start);

    void setUserAttachPoints(List<StartPoint> points);

    void setBusUserPoints(List<LatLng> busUserPoints);

    void setDestinationPosition(LatLng position);

    void setWayPoints(List<LatLng> wayPoints);

    void setVehicle(String vehicle);

    void setNavigationRequestStateCallback(RequestStateCallback callback);

    // 获取导航栏高度
    int getNaviBarHight();

    void setNaviBarHighAndBom(int high, int bottom);

    void setSearchRouteCallbck(SearchRouteCallback callback);

    /**
     * Two overloads, one without arguments and one taking an int mode such as NAVI_MODE_MAIN or
     * NAVI_MODE_SECOND; both return only a boolean, so computed routes are not part of the result.
     */
    boolean calculateRoute();

    boolean calculateRoute(int navMode);

    /**
     * startNavi reports an outcome as a boolean while stopNavi returns nothing, so a failed start
     * is visible to the caller but a stop is not.
     */
    boolean startNavi();

    void stopNavi();

    boolean playMannalVoice();

    /**
     * Simulation mirrors the real pair: simulateNavi returns a boolean and stopSimulateNavi is
     * void.
     */
    boolean simulateNavi();

    void stopSimulateNavi();

    void sendActionToNG(int action);

    void setOverSpeedListener(OverSpeedListener listener);

    void setTtsListener(TtsListener listener);

    void setGetLatestLocationListener(LatestLocationListener listener);

    void setDynamicRouteListener(DynamicRouteListener listener);

    void setDidiOrder(OrderInfo order);

    void setDidiDriverPhoneNumber(String phoneNumber);

    /**
     * Eight callbacks; onLostRouteUpdate, onLostRouteRequest and onLostRouteSuccess each hand over
     * an ArrayList of Route together with a response string, and onLostRouteUpdate alone adds a
     * boolean flag.
     */
    interface LostListener {

        void onLostRouteProgress(int progress);

        void onLostRouteStart();

        void onLostRouteUpdate(ArrayList<Route> lostRoutes, String navigationResponse, boolean isNightRackRoute);

        void onLostRouteRequest(ArrayList<Route> lostRoutes, String navigationResponse);

        void onLostRouteFailed();

        void onLostRecovered();

        void onLostRouteSuccess(ArrayList<Route> lostRoutes, String navigationResponse);

        void onLostRouteEnd();
    }

    /**
     * Read-only view of routing state through four getters; getRouteIndex and getRouteCount are
     * separate ints, so no type here ties the index to the count or excludes INVALID_INDEX.
     */
    interface RouteStatus {

        boolean isRerouting();

        int getRouteIndex();

        int getRouteCount();

        int getRouteType();

    }

    /**
     * Same shape as RawDataCallback.onRawData: a long time and a byte array in, a boolean out.
     */
    interface TrafficForPushListener {
        boolean onTrafficForPush(long time, byte[] data);
    }

    /**
     * Event sink for navigation; every method except onLaneUpdate is abstract, so an implementer
     * must supply all the others, and getNaviState and isActive are the only two that return a
     * value instead of receiving an event.
     */
    interface NaviCallback {
        int getNaviState();

        void onRoadToggle(String from, boolean to);

        void onIdle();

        void onPauseNavi();

        void onResumeNavi();

        void onPointsUpdate(ArrayList<Integer> indexList, ArrayList<LatLng> list);

        void onRouteUpdate(long curShapeOffset, String newRouteId);

        void onPointUpdate(LatLng mapPoint);

        void onRouteEnd();

        void onRouteList(String type, List<Route> routeList, int currentIndex);

        void onRouteSwitch(int index);

        void onSetTrafficEvent(List<Long> list);

        void onTrafficEvent(TrafficEvent trafficEvent);

        void onTrafficEvents(int type, long[] eventIds);

        void onDestinationArrived();

        /**
         * Both arrival methods carry a NavArrivedEventBackInfo; onArrived also passes a request id
         * string.
         */
        void onArrivedInfo(NavArrivedEventBackInfo arriveInfo);
        void onArrived(String requestId, NavArrivedEventBackInfo arrivedInfo);

        void onParallelRoad(ParallelRoadInfo parallelRoadInfo);

        void onNearDestination();

        void onLaneShow(int type);

        void onCompassChanged(boolean show);
        void onScaleChanged(boolean show);
        void onLockChanged(boolean lock);

        void onSpeedInfo(NavSpeedInfo speedInfo);
        void onDriverYaw(DriverYawReason driverYawReason);

        @Deprecated
        void onLegacyUpdate();

        @Deprecated
        void onLegacyReset();

        void onDistanceUpdate(int lastRemainingDis);

        void onTimeUpdate(long lastRemainingTime, int lengthKm, int originCalcTime);

        void onNaviStart();

        void onNaviPause();

        void onNaviResume();

        void onNaviExit();

        void onNaviFinish();

        void onNaviModeChanged(int mode);

        void onRouteFinished();

        void onRouteRequest();

        void onFileChanged(String file);

        void onRoadNameChanged(String name);

        void onNameUpdate(String fileName, String naviMsg);

        void onDescUpdate(String desc);

        void onErrorCode(int code, String msg);

        void onCameraAdded(CameraInfo cameraInfo, boolean audioPrepared);

        void onCameraList(List<CameraInfo> cameraInfos);

        void onCameraHide();

        void onLaneChange(int count, int distance, long tip);

        /**
         * Lane data arrives twice over, as a JSON string and as a NavigationLaneDescriptor object.
         */
        void onLaneDetail(String laneJson, NavigationLaneDescriptor newLane);

        void onLaneHide();

        void onWarningText(String text);

        void onTtsText(String text);

        void onVoiceText(String text);

        void onVoiceEnd();

        void onLostVoices(NavLostVoicesInfo lostVoicesInfo);

        void onMessage(String text);

        void onTipShow(String tip, boolean hawk);

        void onTipHide();

        /**
         * Here the shape offset is a double, while onRouteUpdate takes curShapeOffset as a long
         * and NavigationAttachResult stores shapeOffset as a double.
         */
        void onLocationUpdate(int curLink, double curShapeOffset, float rawLocationSpeed);

        void onResume();

        void onLegacyStart();

        void onOverlayVisible(boolean show);

        void onRoadNameVisible(boolean show);

        void onFullScreenChanged(boolean fullScreen);

        void onIconChanged(@Nullable String key, @Nullable Drawable icon);

        void onBubbleClick(@NonNull ClickBlockBubbleParam param);

        void onHighwayFacilities(ArrayList<NavHighwayFacility> infoList);

        void onFacilitiesNear(ArrayList<NavHighwayFacility> infoList);

        void onSpeedLimit(int speed);

        void onTimeRemain(long time);

        void onRerouteStart();

        void onRouteRecalc();

        void onRerouteEnd();

        void onCameraInfo(CameraInfo cameraInfo);

        /**
         * The handler receives a RouteAttachCallback along with the route id and the current
         * NavigationAttachResult, so it answers by calling that object rather than through a
         * return value.
         */
        void onRouteDownloaded(String routeId, NavigationAttachResult current, RouteAttachCallback cb);

        void onExploreCameraEvent(ArrayList<NavigationCameraDescriptor> cameras);

        void onCameraEvent(String type, ArrayList<NavigationCameraDescriptor> cameras);

        void onSetDistanceToNextEvent(int distance);

        void onDialogShow();

        void onRouteChanged(Route route);

        void onRouteShapeUpdate(String routeId, List<LatLng> points);

        @Deprecated
        void onRouteOffset(RouteOffset offset);

        void onDetourStart();

        void onTollChanged(boolean isTollRoad);

        void onDetourVisible(boolean isDetour);

        void onTrafficCause(TrafficCauseInfo trafficCauseInfo);

        void onTrafficResult(NavigationTrafficResult trafficResult);

        void onSegmentChanged(int index);

        void onDayNightChanged(boolean isDay);

        void onStreetViewOfDest(StreetViewOfDest streetViewOfDest);

        void onStreetViewHide();

        void onIconUpdate(String fileName, Drawable icon, int type);

        void onTipIconChanged(String fileName, Drawable icon);

        /**
         * The only method with a body in NaviCallback; the empty default lets implementations that
         * ignore lane updates skip overriding it.
         */
        default void onLaneUpdate(int count, NavigationLaneDescriptor descriptor) {

        }

        boolean isActive();

        void onAutoZoomChanged(boolean noTrafficCeremony);

        void onCameraListUpdate(List<CameraInfo> list);

        void onSoundChanged(String sound);
    }

    interface RouteCallback {
        void onRouteSelected(Route livingRoute);
    }

    /**
     * Passed as the first argument of both startExtraRoutesearch overloads and also registered
     * through setSearchRouteCallbck; onSearchResult carries a Route list, a response string and an
     * extra option string.
     */
    interface SearchRouteCallback {

        void onSearchStart();

        void onSearchResult(ArrayList<Route> lostRoutes, String navigationResponse, String extraOption);

        void onSearchEnd();

    }

    /**
     * A class nested in an interface is implicitly public static, so it is created as new
     * NavigationApi.TimeoutConfig() without any outer instance; its fields are public and mutable.
     */
    class TimeoutConfig {
        /**
         * Read as milliseconds, as the field names suggest, the 5000 defaults here and on
         * navTimeoutMs are five seconds each.
         */
        public int routeTimeoutMs = 5000;

        public int navTimeoutMs = 5000;

        /**
         * No bound is enforced on this field, so a caller can assign 0 or a negative value.
         */
        public int retryCount = 10;
    }

    void setLostListener(LostListener listener);

    boolean calculatePassengerRoute(PassengerRouteRequest request);

    /**
     * Four booleans follow the float direction in the fixed order avoidToll, avoidHighway,
     * shortestTime, multipleRoutes, so swapping two of them still compiles; the same options also
     * have individual setters such as setAvoidToll and setMultipleRoutes.
     */
    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng start, LatLng end, float direction,
            boolean avoidToll, boolean avoidHighway, boolean shortestTime, boolean multipleRoutes,
            List<LatLng> wayPoints);

    /**
     * Identical to the overload above plus a trailing int searchType; the shorter form leaves the
     * search type to the implementation.
     */
    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng start, LatLng end, float direction,
            boolean avoidToll, boolean avoidHighway, boolean shortestTime, boolean multipleRoutes,
            List<LatLng> wayPoints, int searchType);

    void setGuidelineDest(LatLng dest);

    String getNGVoiceContent(int type);

    float getTurnDistancePercent();

    RouteDownloader getRouteDownloader();

    /**
     * Separate setters exist for the active and the default downloader, while getRouteDownloader
     * returns a single RouteDownloader, so which one it yields when both are set is decided by the
     * implementation.
     */
    void setRouteDownloader(RouteDownloader downloader);

    void setDefaultRouteDownloader(RouteDownloader downloader);

    String getVersion();

    MatchedRouteInfo getMatchedRouteInfo();

    Route getCurrentRoute();

    LatLng getCarPosition();

    LatLngBounds getRouteBounds(List<LatLng> points);

    long getNaviDestinationId();

    int getRecentlyPassedIndex();

    int getRemainingDistance(int index);

    int getRemainingTime(int index);

    void naviMissionDialogShow(long pid);

    void naviMissionDialogDisMiss();

    void setKeDaXunFei(boolean useXunFei);

    void setSimTickCountCallBack(boolean openSimTickCount);

    void simTickCountIncrease();

    void resumeCalcuteRouteTaskStatus();

    void stopCalcuteRouteTask();

    void setDayNight(boolean isNight);

    void setRealDayNight(boolean isNight);
    boolean isNight();

    int getRouteABTest();

    void chooseNewRoute();

    void chooseOldRoute();

    void dynamicRouteChoose();

    void FullScreen2D(int state);

    void setDynamicRouteState(boolean canUse);

    void setCarMarkerZIndex(float zoom);

    void setCarMarkerBitmap(BitmapDescriptor bitmap);

    void showCarMarkerInfoWindow(DidiMap.InfoWindowAdapter adapter);

    void hideCarMarkerInfoWindow();

    void setMarkerOvelayVisible(boolean visible);

    void forcePassNext();

    void setNavigationLineMargin3DOffset(int left,int top,int right,int botton);

    void setNavigationLineMargin(int padding_left, int padding_top, int padding_right, int padding_botton);

    void set3D(boolean set3D);

    void setNavigationLineWidth(int width);

    void setNaviMissionListener(NaviMissionListener listener);

    void setmManualFullScreen(boolean isManual);

    void notifyBigShow(boolean show, float scale);

    void setAutoSetNaviMode(boolean enable);

    void setAutoChooseNaviRoute(boolean enable);

    void setMinNaviLevel(int minLevel);

    void setMaxNaviLevel(int maxLevel);

    void setCrossingEnlargePictureEnable(boolean open);

    void setElectriEyesPictureEnable(boolean open);

    void setCurRouteNameViewSpaceY(float yValue);

    void setNaviFixingProportion2D(float X, float Y);

    void setNaviFixingProportion(float X, float Y);

    void setMultipleRoutes(boolean multipleRoutes);

    void setAvoidHighway(boolean avoid);

    void setAvoidToll(boolean avoid);

    void setShortestTimeOrShortestDist(boolean shortestTime);

    void setRoadNameMarkerVisible(boolean visible);

    void setTraverId(boolean isTraveActive, RouteMeta meta, NaviController controller);

    /**
     * Carries the same inputs as the overload above, but as separate start id, end id and JSON
     * strings instead of a RouteMeta object.
     */
    @Deprecated
    void setTraverId(boolean isTraverActive, String startId, String endId, String metaJsonStr, NaviController controller);

    void setVoiceAssistantState(int state);

    void setAccidentDialogState(long id, boolean show);

    void setTrafficDialogState(long id, boolean show);

    void setElementsInDestBestView(Map<MapElement, Integer> elements, boolean visible);

    int getNaviTime();

    int getRemainTime();

    void removeNavigationOverlay();

    void setOffRouteEnable(boolean enable);

    interface RequestStateCallback {
        void onRequestStart(@NonNull NavigationStateWrapper wrapper);

        void onRequestSuccess(@NonNull NavigationStateWrapper wrapper);

        void onRequestFailed(@NonNull NavigationStateWrapper wrapper);

        void onRequestCancel(@NonNull NavigationStateWrapper wrapper);
    }

    void showNaviOverlay(boolean visible);

    void setZoomToRouteAnimEnable(boolean enable);

    void animateToCarPosition();

    void animateToCarPositionAndLevel(int level);

    void zoomToLeftRoute();

    void zoomToLeftRoute(List<LatLng> points, List<MapElement> elements);

    /**
     * Adds an explicit int padding to the points and elements form; ROUTE_PADDING supplies 50 as
     * one such value.
     */
    void zoomToLeftRoute(List<LatLng> points, List<MapElement> elements, int padding);

    void zoomToLeftRoute2D();

    void zoomToNaviRoute();

    void zoomtoLevel(int level);

    /**
     * Unlike most setters here it returns a boolean, so the outcome for a given passPointIndex is
     * visible to the caller.
     */
    boolean setPassPointNavMode(int passPointIndex);
}
