/*
 * Declares the per-marker operations a map backend supplies, grouped into position and shape, text
 * content, info window, listeners and animation. Every method except setDescriptor declares
 * MapNotExistApiException, so nearly every call needs a catch or a throws clause. The listener
 * setters and getters take the MapOverlay they apply to, and the getters take that same overlay to
 * read a listener back. setOnTapListener is the exception to this: it takes no overlay and uses
 * the mapevent MapClickListener type.
 */
package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.IconOverlay;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapOverlay;
import com.didi.common.map.model.OverlayGroup;
import com.didi.common.map.model.OverlayOptions;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import mapevent.MapClickListener;

import java.util.List;

/**
 * Extends MapEntity, so implementers must also supply that interface's members alongside the
 * marker operations below.
 */
public interface MarkerDelegate extends MapEntity {

    // region Position

    boolean isSelected() throws MapNotExistApiException;

    /**
     * Write side of isSelected; the interface holds no state, so the flag lives in the
     * implementation.
     */
    void setSelected(boolean selected) throws MapNotExistApiException;

    PointF getAnchor() throws MapNotExistApiException;

    void setAnchor(PointF anchor) throws MapNotExistApiException;

    /**
     * Same anchor as setAnchor, but given as two separate floats instead of a PointF.
     */
    void setAnchorXY(float anchorX, float anchorY) throws MapNotExistApiException;

    /**
     * Takes a single LatLng, while setPosition below takes a whole OverlayOptions.
     */
    void setLocation(LatLng latLng) throws MapNotExistApiException;

    void setPosition(OverlayOptions options) throws MapNotExistApiException;

    /**
     * 获得边界点
     */
    List<LatLng> getPoints() throws MapNotExistApiException;

    void setRotation(float rotation) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    /**
     * 设置是否可被拖动
     * @param draggable
     */
    void setDraggable(boolean draggable) throws MapNotExistApiException;

    /**
     * 设置flat属性
     * @param flat
     */
    void setFlat(boolean flat) throws MapNotExistApiException;

    /**
     * Read side of setFlat.
     */
    boolean isFlat() throws MapNotExistApiException;

    void setLevel(int level) throws MapNotExistApiException;

    void setZIndex(int zIndex) throws MapNotExistApiException;

    void setEnabledState(boolean isEnabledState) throws MapNotExistApiException;

    boolean isDraggable() throws MapNotExistApiException;

    /**
     * Integer offset for the marker, unlike setInfoWindowOffset, which takes floats.
     */
    void setOffset(int x, int y) throws MapNotExistApiException;

    /**
     * Returns the icon's bounds as a Rect; getInfoBounds returns the matching Rect for the info
     * window.
     */
    Rect getIconBounds() throws MapNotExistApiException;

    Rect getInfoBounds() throws MapNotExistApiException;

    void setAvoidCollision(boolean isAvoidCollision) throws MapNotExistApiException;


    // endregion

    // region Content

    void setTitle(String title) throws MapNotExistApiException;

    void setSnippet(String snippet) throws MapNotExistApiException;

    /**
     * Float x and y form; setInfoOffset below takes a PointF instead.
     */
    void setInfoWindowOffset(float x, float y) throws MapNotExistApiException;

    /**
     * 设置可点击区域
     * @param content
     */
    void setTouchableContent(String content) throws MapNotExistApiException;

    // endregion

    // region InfoWindow Method

    InfoWindow getInfoWindowView() throws MapNotExistApiException;

    /**
     * Overload that picks the view by a Map.InfoWindowAdapter.Position; the no-argument form takes
     * none.
     */
    InfoWindow getInfoWindowView(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    /**
     * 设置是否显示窗口
     * @param showInfoWindow
     */
    void setInfoWindowVisible(boolean showInfoWindow) throws MapNotExistApiException;

    /**
     * 显示
     */
    public void showInfoWindow(final Context context, BitmapDescriptor descriptor) throws MapNotExistApiException;

    /**
     * Query counterpart to setInfoWindowVisible.
     */
    public boolean isInfoWindowVisible() throws MapNotExistApiException;

    void setEnabledInfoWindow(boolean enabled) throws MapNotExistApiException;

    void setInfoOffset(PointF pointF) throws MapNotExistApiException;

    // endregion

    // region Listener Method

    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, MapOverlay overlay) throws MapNotExistApiException;

    /**
     * 设置标记的监听
     * @param listener {@link Map.MarkerListener  listener to set}
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void setMarkerListener(Map.MarkerListener listener, MapOverlay overlay) throws MapNotExistApiException;

    /**
     * 获得标记的监听
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    Map.MarkerListener getMarkerListener(MapOverlay overlay) throws MapNotExistApiException;

    /**
     * 信息窗口点击监听
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void addInfoWindowListener(Map.OnInfoWindowClickListener listener, MapOverlay overlay) throws MapNotExistApiException;

    /**
     * 设置拖动的监听
     * @param listener the listener to set
     * @param overlay Marker who need the Listener
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void addDragListener(Map.OnMarkerDragListener listener, MapOverlay overlay)
            throws MapNotExistApiException;

    /**
     * 设置点击的监听
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void setClickListener(Map.OnMarkerClickListener listener, MapOverlay overlay) throws MapNotExistApiException;

    /**
     * 获得点击的监听
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    Map.OnMarkerClickListener getClickListener(MapOverlay overlay) throws MapNotExistApiException;

    /**
     * Unlike the other listener methods, this takes no MapOverlay and uses mapevent's
     * MapClickListener.
     */
    void setOnTapListener(MapClickListener mapClickListener) throws MapNotExistApiException;

    // endregion

    // region Animation

    void startAnimation(Animation enterAnimation) throws MapNotExistApiException;
    /**
     * The only method here with no throws clause, so callers need no handler for
     * MapNotExistApiException. It takes both the target IconOverlay and the new descriptor.
     */
    void setDescriptor(IconOverlay overlay, BitmapDescriptor descriptor);

    void setOverlayGroup(OverlayGroup overlayGroup) throws MapNotExistApiException;

    /**
     * Counterpart to startAnimation; both may throw MapNotExistApiException.
     */
    void clearAnimation() throws MapNotExistApiException;

    // endregion
}
