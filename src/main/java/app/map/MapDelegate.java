package app.map;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLifecycleListener;
import com.didi.common.map.model.MapUiOptions;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import mapevent.MapClickListener;

import java.util.List;

/**
 * Map-level operations. Most methods declare MapNotExistApiException for when the interface does
 * not exist in the current map. getCenter, moveCamera, zoomTo and setMapClickable declare none, so
 * they cannot report that case to callers. The zoom is set in three ways: setMapLevel and zoomTo
 * take an int level, setZoomLevel takes a float. setAlpha works on the whole map, not on one
 * marker.
 */
public interface MapDelegate extends MapEntity {
    
    // region OnCameraChange
    
    GeoPoint getCenter();
    
    /**
     * 给地图添加监听
     * @param cameraChangeListener
     * @param mapLifeCycleListener
     */
    void setOnMapListener(Map.OnCameraChangeListener cameraChangeListener, MapLifecycleListener mapLifeCycleListener) throws MapNotExistApiException;
    
    // endregion

    // region OnClick
    void setOnMapClickListener(MapClickListener onMapClickListener)throws MapNotExistApiException;

    // endregion
    
    // region Common Api

    /**
     * 设置地图此刻的地图状态
     * @param cameraPosition
     */
    void animate(Animation cameraPosition) throws MapNotExistApiException;
    
    // endregion

    // region Alpha

    /**
     * 设置地图透明度
     * @param alpha
     */
    void setAlpha(float alpha) throws MapNotExistApiException;

    // endregion

    // region Api for BaseMapLayer

    /**
     * 设置比例尺
     * @param mapLevel
     */
    void setMapLevel(int mapLevel) throws MapNotExistApiException;

    /**
     * 设置地图底图属性
     * @param type
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void setMapType(int type) throws MapNotExistApiException;

    /**
     * 设置经纬度
     *
     * @param level
     * @param latLng
     * @param offsetX
     * @param offsetY
     */
    void moveCamera(int level, LatLng latLng, int offsetX, int offsetY);

    /**
     * 以该点为中心放缩
     *
     * @param level
     * @param latLng
     */
    void zoomTo(int level, LatLng latLng);

    /**
     * 设置地图路况显示风格<p>
     *
     * Set the traffic styles of a map.<P>
     *
     * @param styleId
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void setTrafficStyle(int styleId) throws MapNotExistApiException;

    // endregion

    // region Api for GraphicsOverlap

    /**
     * 设置地图上的覆盖物
     * @param overlays
     */
    void setOverlays(MapUiOptions.OverlayItem[] overlays) throws MapNotExistApiException;

    // endregion

    // region Api for UiSettings
    
    /**
     * 设置Ui相关的设置
     * @param uiSettings uiSettings for map
     */
    void setUiSettings(MapUiOptions uiSettings) throws MapNotExistApiException;
    // endregion

      // region routeMapBound
    void setRouteBounds(List<LatLng> routePoints) throws MapNotExistApiException;

    // endregion

    // region customBitmap
    void setCustomBitmap(Bitmap bitmap) throws MapNotExistApiException;

    // endregion

    /**
     *@param degree 根据传进来的角度摆正地图
     */
     void setBearing(double degree) throws MapNotExistApiException;
    /**
     * 设置地图可见区域
     */
    void setMapPadding(int height) throws MapNotExistApiException;

    /**
     * 单独设置地图的缩放比
     * @param zoom 地图的缩放比
     */
    void setZoomLevel(float zoom) throws MapNotExistApiException;

    /**
     * 设置地图是否可点击
     */
    void setMapClickable(boolean isCanClick);


}
