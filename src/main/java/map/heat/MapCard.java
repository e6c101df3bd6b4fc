/*
 * Plain data holder for one map information card: location, route and point-of-interest details
 * plus the header and card views, all null until a caller sets them. Nothing here fills, validates
 * or links these parts.
 */
package map.heat;

import android.view.View;

import com.didi.map.outer.model.LatLng;

/**
 * 地图信息卡片
 */
public class MapCard {
    // 位置
    public LocationInfo locationInfo;
    // 路线
    public RouteInfo routeInfo;
    // 兴趣点
    public PoiInfo poiInfo;

    // 头
    public View headerView;
    // 信息卡片
    public View cardView;

    public static class LocationInfo {
        public LatLng latLng;
        // 精度
        public int accuracy;
        // 城市
        public String city;
        // 地址
        public String address;
    }

    public static class PoiInfo {
        /**
         * type and index are raw ints; this class gives them no meaning.
         */
        public int type;
        public int index;
        // 名称
        public String name;
        // 类型
        public String tag;
        // 位置
        public LatLng location;
        // 地址
        public String address;
        // 电话
        public String phone;
    }

    public static class RouteInfo {
        public String startName;
        public String endName;
        // 摘要
        public String summary;
        // 模式
        public String mode;
        // 距离
        public int distance;
        // 时间
        public int duration;
    }

}
