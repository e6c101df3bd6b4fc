/*
 * Declares the contract of a navigation engine: route storage and selection, guidance start, pause
 * and stop, traffic, camera and voice settings, and listener and observer registration. Most route
 * queries take a long route id, which callers can get from getCurrentRouteId, listRouteIds or
 * getAllRouteIds. Route objects come in through setRouteWithIndex, setCurrentRoute and
 * updateRoute, and are read back through getNaviRoute, getCurrentRoute and getFirstRoute.
 * onDestroy takes no arguments and returns nothing.
 */
package navi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 导航引擎接口
 */
public interface NaviEngine {

     void setRouteTimeA(long timeA);

     void setArrivedFlag(boolean arrived);

     List<Long> listRouteIds();

     void reportEvent(int mode, String extra, int type);

     void setRouteMatchCallback(w9.RouteMatchCallback callback);

     void setRouteMode(int type);

     void setCameras(List<com.didi.navi.outer.json.CameraInfo> cameraInfos);

     void addCamera(com.didi.navi.outer.json.CameraInfo cameraInfo, long routeId);

     HashMap<Long, u2.RouteTrafficInfo> getRouteInfoMap();

     /**
      * The length is passed apart from the array, so it need not equal buffer.length.
      */
     String decodeRouteData(byte[] buffer, long length);

     /**
      * The flag tells the implementation whether the item is the current route.
      */
     void updateRouteItem(RouteItem ri, boolean isCurrent);

     navi.route2.Route getNaviRoute();

     void setSectionIndexes(int[] sectionIndexes);

     void setNaviListener(NaviListener listener);

     void setEngineCallback(s2.EngineCallback callback);

     void SwitchToRoadType(int roadType, int forceUpdate);

     RouteItem getRouteItem(long routeId);

     void arriveDestination();

     int getRouteState(long routeId);

     long getCurrentRouteId();

     void closeCurrentMJO();

     void setRouteWithIndex(navi.route2.Route route, int routeIndex);

     List<RouteItem> getRouteItems();

     void setOverSpeedEnabled(boolean enabled);

     void setGuideEnabled(boolean enabled);

     int distanceBetween(LatLng a, LatLng b);

     void sendMessage(int what, Object obj);

     void setLanguage(String language);

     void setRouteTrafficEvents(long routeId, List<TrafficEventRoutePoint> points);

     String getRouteName(long routeId);

     String getRouteDesc(long routeId);

     void setLittleViewEnabled(boolean enabled);

     void setTrafficLevels(List<com.didi.navi.outer.json.RouteData.TrafficLevelInfo> trafficLevel);

     boolean isStarted();

     long getNaviStartTime();

     z2.EngineData.AreaInfo queryArea(LatLng point1, LatLng point2, LatLng point3, LatLng point4);

     /**
      * Passes the matched position, route index and offset in one call, with per-segment jam times
      * as an int array.
      */
     void updateRoutePoint(int rightWrongIndex, double distance, LatLng myPosition, int currentIndex,
                           double offsetRate, LatLng offset, int[] jamTime);

     void setPlayMode(int playMode);

     void setRouteTags(long routeId, List<RouteTagKey> tagKeys);

     String getRouteTagName(long routeId);

     RGGPSPoint_t getGpsPoint(long routeId);

     void refreshRoute();

     void clearRoutes();

     z2.EngineData.StatusInfo getStatusInfo();

     String getCurrentKey();

     int getLightCount(long routeId, int flag);

     List<z2.EngineData.PointInfo> getPoints(long routeId);

     /**
      * Two independent flags are set per route id in a single call.
      */
     void setRouteFlags(long routeId, boolean isIndexWay, boolean isRestrict);

     void setOfflineMode(boolean offline);

     void resetCache();

     z2.EngineData.LineInfo getRouteLine(long routeId);

     void setNaviParam(navigation.model.NaviParam naviParam);

     int getLineCount(long routeId);

     void pauseNavi();

     z2.EngineData.SegmentTrafficResult getTraffic();

     List<LatLng> getRoutePoints();

     z2.EngineData.SegmentTrafficResult getTrafficInfo();

     void resetPassPoints();

     boolean isRouteValid();

     void setCarNaviListener(com.didi.hawiinav.core.engine.car.CarNaviListener listener);

     /**
      * Takes the window's start and end points together with the current index, distance and jam
      * times.
      */
     void updateRouteWindow(LatLng startPoint, LatLng endPoint, int currentIndex, double distance, int[] jamTime);

     /**
      * The result may be null, so callers must check it. fromPath must never be null.
      */
     @Nullable
     com.didi.hawiinav.core.enlarge.Enlarge.CrossingInfo getEnlargePicture(@NonNull String fromPath, boolean byteArray);

     boolean isOffRoute(long routeId);

     int getRouteCount();

     List<z2.EngineData.SegmentInfo> getSegments(long routeId);

     int getPassedCount(long routeId);

     String getTrafficName(long routeId);

     void setVoiceDir(String voiceDir);

     String getRouteKey(long routeId);

     void setNaviScene(int scene);

     /**
      * Returns a boolean result to the caller, with the online flag and route type given for this
      * update.
      */
     boolean updateRoute(navi.route2.Route route, boolean isOnline, int routeType);

     int getOffsetByIndex(int index);

     long getCurrentTime();

     void setCurrentRoute(navi.route2.Route route);

     long getNaviTime();

     List<Long> getAllRouteIds();

     Context getContext();

     navi.route2.Route getCurrentRoute();

     w9.RouteMatchInfo getMatchedRouteInfo();

     String getNGVoiceContent(int voiceId);

     String getNaviContext();

     long getNaviDestinationId();

     m3.NaviFlag getNaviFlag();

     int getRecentlyPassedIndex();

     /**
      * May return null for the given index, so callers must handle a missing result.
      */
     @Nullable
     z9.RemainTraffic getRemainTrafficInfo(int currentIndex);

     com.didi.navi.outer.json.RouteDownloader getRouteDownloader();

     float getTurnDistancePercent();

     String getVersion();

     boolean isNaviRunning();

     /**
      * Takes two int arrays beside the route id and start color, and returns an int.
      */
     int computeRouteIndex(long routeId, int carStartColor, int[] cameraOffset, int[] cameraOffsetIndex);

     /**
      * Pairs with removeNaviObserver, which takes the same observer type.
      */
     void addNaviObserver(navigation.model.NaviObserver observer);

     navigation.model.NaviResult.RouteDetail getRouteDetail(long routeId);

     String getStatus();

     int getStepIndex(int passedIndex);

     int getRouteLength(navi.route2.Route route);

     void navPushData(int type, String data);

     /**
      * The byte count is given separately from the array, along with a camera time offset and the
      * current timestamp.
      */
     void pushData(byte[] data, int length, int cameraTimeOffset, int curTimeStamp);

     void onDestroy();

     /**
      * Each location update carries an int voice argument and a log string.
      */
     void onLocationChanged(navigation.model.NaviLocation location, int voice, String logInfo);

     int getRouteStatus(long routeId);

     boolean playMannalVoice();

     long getRouteStartTime(long routeId);

     int getTollCount(long routeId);

     String getNaviSession();

     void sendActionToNG(int actionType);

     void setCrossingEnlargePictureEnable(boolean accept);

     /**
      * Returns a boolean after the day or night mode is applied.
      */
     boolean setDayNight(boolean daynight);

     void setDebug(boolean isDebug);

     void setDefaultRouteDownloader(com.didi.navi.outer.json.RouteDownloader defaultDownloader);

     void setDidiDriverPhoneNumber(String phoneNumber);

     void setDidiOrder(navigation.model.DidiOrder didiOrder);

     void setDynamicRouteState(boolean state);

     void setElectriEyesPictureEnable(boolean canGet);

     void setKeDaXunFei(boolean open);

     void setMp3PkgDirName(String mp3PkgDirName);

     void setNGVoicePlayMode(int mode);

     void setNeedIncreasePlayPriority(boolean need);

     void setOverSpeedListener(navigation.model.OverSpeedListener listener);

     void setPassPointNavMode(int passPointNavMode);

     void setRouteDownloader(com.didi.navi.outer.json.RouteDownloader downloader);

     void setSimTickCountCallBack(boolean isSim);

     void setTrafficDialogState(long routeId, boolean isShow);

     void setTtsListener(navigation.model.TtsListener listener);

     void setVoiceAssistantState(int state);

     void simTickCountIncrease();

     /**
      * startNavi, pauseNavi and stopNavi are the guidance lifecycle calls. isStarted and
      * isNaviRunning report state as booleans.
      */
     void startNavi();

     void stopNavi();

     u2.RouteTrafficInfo getRouteTrafficInfo(long routeId);

     void updateTrafficPoints(List<TrafficEventRoutePoint> tpi);

     void removeNaviObserver(navigation.model.NaviObserver observer);

     ArrayList<x9.LineItem> getLineItems();

     void setNaviContext(String naviContext);

     int getDistanceToPoint(int passPointIndex, LatLng toPoint);

     navi.route2.Route getFirstRoute();
}
