/*
 * Collects one-shot timing, location and code attributes for app launch and map startup into a
 * shared map, then sends them as a single Omega event named "map_element_show_time". Callers reach
 * the process-wide object through getInstance, and each record or mark method is synchronized on
 * it. Each of these methods writes its keys only if its guard key is still absent, so the first
 * value wins. recordAnnotationUpdate ends by calling report, which fills missing timings with -1
 * and sends the map once, guarded by reported. reset empties the map and clears the flag so that a
 * new round can be collected and sent.
 */
package draritix;

import app.logging2.Logger2;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图数据收集埋点
 */
public class MapStats {
    /**
     * Assigned lazily by getInstance, which locks on the class, while the instance methods lock on
     * the object itself.
     */
    public static MapStats instance;

    /**
     * Set by the first report call that sends, and cleared only by reset. While it is true, report
     * still fills placeholders but sends nothing.
     */
    public boolean reported = false;
    /**
     * Values are of mixed types: Long timestamps, Double coordinates, Integer codes and ids, a
     * String launch type, and Integer -1 placeholders written by report.
     */
    public Map<String, Object> attrs = new HashMap<>();

    public static final String cold = "cold";
    /**
     * App启动方式
     */
    public static final String appLaunchType = "app_launch_type";
    /**
     * 是不是APP热启动
     */
    public static final String hot = "hot";

    public static final String splashStartTime = "splash_start_time";
    /**
     *  App被拉起的时间
     */
    public static final String appLaunchTime = "app_launch_time";
    /**
     * 首页MainActivity初始化时间
     */
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    /**
     * 首页onStart时间
     */
    public static final String mainActivityOnstartTime = "mainactivity_onstart_time";


    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    /**
     * 地图VIEW初始化时间
     */
    public static final String mapCreateTime = "map_create_time";
    /**
     * 地图开始定位的时间
     */
    public static final String locStartTime = "loc_start_time";
    /**
     * 地图定位第1次回调的时间
     */
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    /**
     * 定位第一次回调的错误码
     */
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    /**
     * 定位第一次在地图展示的时间
     */
    public static final String locFirstShowTime = "loc_first_show_time";
    /**
     * 定位第一次展示 - 经度
     */
    public static final String locFirstShowLng = "loc_first_show_lng";
    /**
     * 定位第一次展示 - 纬度
     */
    public static final String locFirstShowLat = "loc_first_show_lat";
    /**
     * 调用addProduct时间
     */
    public static final String addProductIdTime = "add_productid_time";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    /**
     * 地图底图初始化时间
     */
    public static final String mapInitializeTime = "map_initialize_time";

    /**
     * 地图底图创建完成的时间
     */
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    /**
     * Product id
     */
    public static final String productId = "productid";

    public static final String pinRequestTime = "pin_request_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";

    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";

    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";

    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";

    public static final String bubbleShowTime = "bubble_show_time";

    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";

    /**
     * 地图加载完成的时间
     */
    public static final String mapShowTime = "map_show_time";

    /**
     * 用户主动拖动、放大或缩小地图的次数
     */
    public static final String mapviewAdjustCount = "mapview_adjust_count";
    /**
     * 用户主动拖动、放大或缩小地图的最后时间
     */
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";

    // 地图服务供应商
    public static final String mapVendor = "map_vendor";

    /**
     * Creates the single object under the class lock, so concurrent first calls all receive the
     * same instance.
     */
    public static synchronized MapStats getInstance() {
        if (instance == null) {
            instance = new MapStats();
        }
        return instance;
    }

    /**
     * Logs the current time on every call but stores it only the first time the key appears.
     * containsKey also counts a -1 placeholder from report as present, so the time stays unchanged
     * until reset.
     */
    public synchronized void recordAttr(String key) {
        long now = System.currentTimeMillis();
        Logger2.log("Track", "%s=%s", key, now);
        if (!this.attrs.containsKey(key)) {
            this.attrs.put(key, now);
        }
    }

    /**
     * 记录App lauch
     */
    public synchronized void recordAppLaunchType(String key) {
        // Launch type and launch time are stored together on the first call; any later call is
        // ignored until reset.
        if (this.attrs.get(appLaunchType) == null) {
            this.attrs.put(appLaunchType, key);
            this.attrs.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录地图创建
     */
    public synchronized void markMapCreated() {
        // This null check is the record-once guard each mark method uses. Once report has written
        // -1 here, this call records nothing until reset.
        if (this.attrs.get(mapCreateTime) == null) {
            this.attrs.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录地图服务供应商
     */
    public synchronized void setMapVendor(int vendor) {
        if (this.attrs.get(mapVendor) == null) {
            this.attrs.put(mapVendor, vendor);
        }
    }

    /**
     * 记录地图初始化完成
     */
    public synchronized void markMapInitialized() {
        if (this.attrs.get(mapInitializeTime) == null) {
            this.attrs.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录定位第1次展示的经纬度
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        // Only the longitude key is checked, and latitude and time are written alongside it. A -1
        // time placeholder from report sits under a different key, so it does not block this call,
        // and a later first fix overwrites it.
        if (this.attrs.get(locFirstShowLng) == null) {
            this.attrs.put(locFirstShowLng, lng);
            this.attrs.put(locFirstShowLat, lat);
            this.attrs.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录定位第1次的错误码和时间
     */
    public synchronized void recordLocFirstError(int errCode) {
        // The guard is the code key, so a -1 placeholder that report left under locFirstErrTime is
        // overwritten by the first error that follows.
        if (this.attrs.get(locFirstErrCode) == null) {
            this.attrs.put(locFirstErrCode, errCode);
            this.attrs.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录产品ID
     */
    public synchronized void recordAddProductId(int id) {
        // As with the error code, the guard is the id key, so a -1 placeholder for
        // addProductIdTime is replaced on the first call.
        if (this.attrs.get(productId) == null) {
            this.attrs.put(productId, id);
            this.attrs.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录地图定位请求LatLng
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        // Stores the caller's time rather than reading the clock. The guard is the longitude key,
        // so a -1 pinRequestTime placeholder from report is overwritten by the first request after
        // it.
        if (this.attrs.get(pinRequestLng) == null) {
            this.attrs.put(pinRequestLng, lng);
            this.attrs.put(pinRequestLat, lat);
            this.attrs.put(pinRequestTime, time);
        }
    }

    /**
     * 记录地图定位响应LatLng
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        // Same pattern as recordPinRequest: state and caller time are written with the
        // coordinates, and a -1 pinResponseTime placeholder does not block this call.
        if (this.attrs.get(pinResponseLng) == null) {
            this.attrs.put(pinResponseLng, lng);
            this.attrs.put(pinResponseLat, lat);
            this.attrs.put(pinResponseState, state);
            this.attrs.put(pinResponseTime, time);
        }
    }

    /**
     * 第1次记录气泡的result里位置LatLng
     */
    public synchronized void recordPinResultLat1(double lng, double lat) {
        // The three pinResult slots are independent. Each keeps the first point passed to its own
        // method, and parameters arrive as (lng, lat) but are stored latitude first.
        if (this.attrs.get(pinResultLat1) == null) {
            this.attrs.put(pinResultLat1, lat);
            this.attrs.put(pinResultLng1, lng);
        }
    }

    /**
     * 第2次记录气泡的result里位置LatLng
     */
    public synchronized void recordPinResultLat2(double lng, double lat) {
        if (this.attrs.get(pinResultLat2) == null) {
            this.attrs.put(pinResultLat2, lat);
            this.attrs.put(pinResultLng2, lng);
        }
    }

    /**
     * 第3次记录气泡的result里位置LatLng
     */
    public synchronized void recordPinResultLat3(double lng, double lat) {
        if (this.attrs.get(pinResultLat3) == null) {
            this.attrs.put(pinResultLat3, lat);
            this.attrs.put(pinResultLng3, lng);
        }
    }

    /**
     * 记录定位POI响应码和时间
     */
    public synchronized void recordLocationPoiResponse(int code) {
        // The response time here has no -1 placeholder in report, so it is absent from the event
        // until this method runs.
        if (this.attrs.get(locationPoiResponseCode) == null) {
            this.attrs.put(locationPoiResponseCode, code);
            this.attrs.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * 标记地图画面显示
     */
    public synchronized void markMapShow() {
        if (this.attrs.get(mapShowTime) == null) {
            this.attrs.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * 记录标点更新并发送数据
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        // Guarded by the longitude key, like the other point recorders.
        if (this.attrs.get(annotationUpdateLng) == null) {
            this.attrs.put(annotationUpdateLng, lng);
            this.attrs.put(annotationUpdateLat, lat);
            this.attrs.put(annotationUpdateTime, time);
        }

        // Every annotation update calls report, but only the first call after construction or
        // reset sends the event; later calls only repeat the placeholder fill.
        report();
    }

    /**
     * 发送地图展示耗时的数据
     */
    public synchronized void report() {
        // Fills each timing still absent with Integer -1 so the event carries every listed key;
        // for example, a map never shown sends map_show_time = -1. This runs before the reported
        // check, so it also happens on calls that send nothing, and the filled keys then block
        // later mark calls until reset.
        if (this.attrs.get(mapCreateTime) == null) {
            this.attrs.put(mapCreateTime, -1);
        }
        if (this.attrs.get(mapInitializeTime) == null) {
            this.attrs.put(mapInitializeTime, -1);
        }
        if (this.attrs.get(locFirstShowTime) == null) {
            this.attrs.put(locFirstShowTime, -1);
        }
        if (this.attrs.get(mapShowTime) == null) {
            this.attrs.put(mapShowTime, -1);
        }
        if (this.attrs.get(pinRequestTime) == null) {
            this.attrs.put(pinRequestTime, -1);
        }
        if (this.attrs.get(pinResponseTime) == null) {
            this.attrs.put(pinResponseTime, -1);
        }
        if (this.attrs.get(annotationUpdateTime) == null) {
            this.attrs.put(annotationUpdateTime, -1);
        }
        if (this.attrs.get(addProductIdTime) == null) {
            this.attrs.put(addProductIdTime, -1);
        }
        if (this.attrs.get(locFirstErrTime) == null) {
            this.attrs.put(locFirstErrTime, -1);
        }
        if (this.attrs.get(internalMapInitializedTime) == null) {
            this.attrs.put(internalMapInitializedTime, -1);
        }

        // The event receives the map after the -1 fill. reported is set only after trackEvent
        // returns, so if sending throws, the flag stays false and the next report tries again.
        if (!this.reported) {
            // 发送一次累积记录的ATTR
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(this.attrs);
            event.putNetType();
            Omega.trackEvent(event);
            this.reported = true;
        }
    }

    /**
     * 重置收集的数据
     */
    public synchronized void reset() {
        // Clearing also removes the -1 placeholders, so every record method can store fresh values
        // and report can send again.
        this.attrs.clear();
        this.reported = false;
    }

    public synchronized void ensureAttrs() {
        if (this.attrs == null) {
            return;
        }
    }
}
