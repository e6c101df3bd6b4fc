package app.map;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 地图用户界面显示设置
 * 
 * Ui display Settings for Map
 */
public interface UiSettings {
    
    // region Interface of compass

    /**
     * 设置是否显示指南针
     * @param show
     */
    void setCompassEnabled(boolean show) throws MapNotExistApiException;
    
    /**
     * 获取是否显示指南针
     */
    boolean isCompassEnabled() throws MapNotExistApiException;

    /**
     * 设置指南针显示位置
     * @param left
     * @param top
     */
    void setCompassPosition(int left, int top) throws MapNotExistApiException;

    // endregion
    
    // region Interface of location button

    /**
     * 设置是否显示回到当前位置按钮
     * @param show
     */
    void setMyLocationButtonEnabled(boolean show) throws MapNotExistApiException;

    // endregion
    
    // region Interface of logo
    
    /**
     * 设置是否显示logo
     * @param show
     */
    void setLogoEnabled(boolean show) throws MapNotExistApiException;

    /**
     * 设置logo位置
     * @param position
     */
    void setLogoPosition(int position);

    /**
     * 设置logo距离右边的位置
     * @param right
     */
    void setLogoRight(int right);

    /**
     * 设置logo边距
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param gravity
     */
    void setLogoMarginRect(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException;

    // endregion
    
    // region Interface of scale view

    /**
     * 设置是否显示标尺
     * @param show
     */
    void setScaleViewEnabled(boolean show) throws MapNotExistApiException;
    
    /**
     * 获取是否显示标尺
     */
    boolean isScaleViewEnabled() throws MapNotExistApiException;

    /**
     * 设置标尺距离顶的位置
     * @param top
     */
    void setScaleViewTop(int top);

    /**
     * 设置标尺距离底部的位置
     * @param bottom
     */
    void setScaleViewBottom(int bottom);

    /**
     * 设置标尺距离右边的位置
     * @param right
     */
    void setScaleViewRight(int right) throws MapNotExistApiException;

    /**
     * 设置标尺距离左边的位置
     */
    void setScaleViewLeft(int left);

    /**
     * 设置标尺Margin
     * @param top
     * @param right
     * @param bottom
     * @param left
     * @param orientation
     */
    void setScaleViewMargins(int top, int right, int bottom, int left, int orientation) throws MapNotExistApiException;

    /**
     * 设置标尺位置模式
     * @param mode
     */
    void setScaleAndLogoMode(int mode);
    
    // endregion
    
    // region Interface of zoom controls
    
    /**
     * 放大缩小按钮是否显示
     * @param enabled
     */
    void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException;
    
    /**
     * 获取缩放按钮是否可用
     */
    boolean isZoomControlsEnabled() throws MapNotExistApiException;
    
    /**
     * 设置是否可以用手势缩放
     */
    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;
    
    /**
     * 获取是否可以缩放
     */
    boolean isZoomGesturesEnabled();
    
    /**
     * 设置放大缩小按钮的位置
     * @param position
     */
    void setZoomControlsPosition(int position) throws MapNotExistApiException;

    /**
     * 设置放大缩小按钮位置属性
     * @param layoutParams
     */
    void setZoomControlsLayout(RelativeLayout.LayoutParams layoutParams);

    // endregion
    
    // region Interface of gestures

    /**
     * 设置是否允许所有手势操作
     * @param enabled
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;
    
    /**
     * 获取地图是否可以拖动
     */
    boolean isScrollGesturesEnabled() throws MapNotExistApiException;
    
    /**
     * 设置是否可以滑动
     * @param enabled
     */
    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 设置是否可以旋转
     * @param enabled
     */
    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;
    
    /**
     * 获取是否可以旋转
     */
    boolean isRotateGesturesEnabled() throws MapNotExistApiException;
    
    /**
     * 是否可以双击
     * @param enabled
     */
    void setDoubleClickZoomEnabled(boolean enabled) throws MapNotExistApiException;
    
    /**
     * 设置此接口来控制是否可以俯仰
     * @param enabled
     */
    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;
    
    // endregion

    /**
     * 设置地图控件是否可用
     * @param enabled
     */
    void setMapControlsEnabled(boolean enabled) throws MapNotExistApiException;
}
