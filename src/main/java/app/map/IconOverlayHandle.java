package app.map;

import android.graphics.Bitmap;

import com.didi.common.map.model.IconOverlay;

/**
 * 图标覆盖物句柄
 * 
 */
public interface IconOverlayHandle {

    /**
     * 更新
     * @param icon
     * @param overlay
     */
    void updateIcon(Bitmap icon, IconOverlay overlay);

    /**
     * 移除
     */
    void remove();

    /**
     * 获得id
     */
    String getId();

}
