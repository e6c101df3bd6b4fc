package app.map;

import com.didi.common.map.model.MapOverlay;
import com.didi.common.map.model.OverlayOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/**
 * 地图特征图层控制接口。
 *
 * Map feature layer controller.
 */
public interface MapFeatureController extends MapEntity {
    // region Public Methods

    /**
     * 添加特征列表。
     *
     * Add a collection of features.
     *
     * @param layers 图层列表 Map Feature list
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void addElements(List<MapOverlay> layers) throws MapNotExistApiException;

    /**
     * 设置特征图层。
     *
     * Set a map feature layer.
     *
     * @param layer   图层 Feature layer
     * @param options 图层配置 Configuration of feature layer
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean setElement(MapOverlay layer, OverlayOptions options) throws MapNotExistApiException;

    /**
     * 根据图层id设置特征图层。
     *
     * Set a map feature layer with layer ID.
     *
     * @param layerId 图层id Layer ID
     * @param options 图层配置 Configuration of feature layer
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean setElement(String layerId, OverlayOptions options) throws MapNotExistApiException;

    /**
     * 移除特征图层。
     *
     * Remove a specified feature with layer object.
     *
     * @param layer 图层 Feature layer
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void removeElement(MapOverlay layer) throws MapNotExistApiException;

    /**
     * 根据图层id移除特征图层。
     *
     * Remove a specified feature with layer ID.
     *
     * @param layerId 图层id Layer ID
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void removeElement(String layerId) throws MapNotExistApiException;

    /**
     * 根据图层id查看图层是否存在。
     *
     * Query whether the feature exists through layer Id.
     *
     * @param id 图层id Layer ID
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean contains(String id) throws MapNotExistApiException;

    /**
     * 根据图层查看图层是否存在。
     *
     * Query whether the feature exists through feature.
     *
     * @param layer 图层 Specified feature
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean contains(MapOverlay layer) throws MapNotExistApiException;

    /**
     * 根据图层id查看图层是否显示。
     *
     * Query whether the layer with the layer ID is visible.
     *
     * @param layerId 图层id Layer ID
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean isLayerVisible(String layerId) throws MapNotExistApiException;

    /**
     * 查看图层是否显示。
     *
     * Query whether the layer is visible.
     *
     * @param layer 图层 Specified feature
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean isLayerVisible(MapOverlay layer) throws MapNotExistApiException;

    /**
     * 获取特征图层id列表。
     *
     * Obtain a collection of feature Id.
     *
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    List<String> getFeatureIds() throws MapNotExistApiException;

    /**
     * 设置图层显隐。
     *
     * Set the display/hiding of layers with layer ID.
     *
     * @param layerId 图层id Layer ID
     * @param show    true 为显示图层，false 为隐藏图层 Show the layer if true, hide otherwise
     * @return true 表示设置成功，false 表示设置失败 true if set successfully, false failed
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean setLayerVisible(String layerId, boolean show) throws MapNotExistApiException;

    /**
     * 设置图层显隐。
     *
     * Set the display/hiding of layers with layer object.
     *
     * @param layer 图层 Map layer to set
     * @param show  true 为显示图层，false 为隐藏图层 Show the layer if true, hide otherwise
     * @return true 表示设置成功，false 表示设置失败 true if set successfully, false failed
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    boolean setLayerVisible(MapOverlay layer, boolean show) throws MapNotExistApiException;


    /**
     * 设置和底图类别相关的图层是否显示。
     *
     * Set whether the base map related layer is displayed.
     *
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void setRelateToBaseLayerEnabled(boolean show) throws MapNotExistApiException;

    /**
     * 设置特征图层是否可用。
     *
     * Set whether the feature layers are enabled.
     *
     * @throws MapNotExistApiException 接口在该地图中不存在时抛出异常
     */
    void setFeaturesEnabled(boolean enabled) throws MapNotExistApiException;

    // endregion
}
