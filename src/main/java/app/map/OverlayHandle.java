package app.map;

import com.didi.common.map.model.OverlayPoint;

import java.util.List;

/**
 * 覆盖物句柄
 * 
 */
public interface OverlayHandle {

    /**
     * 更新
     * @param points
     */
    void updateData(List<OverlayPoint> points);

    /**
     * 移除
     */
    void remove();

    /**
     * 获得id
     */
    String getId();

}
