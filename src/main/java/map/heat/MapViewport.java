/*
 * Visible map bounds on four sides, together with their scale and zoom level.
 */
package map.heat;

/**
 * 窗口信息
 */
public class MapViewport {
    // 缩放尺寸
    public double scale;

    public double right;
    public double left;
    public double top;
    public double bottom;

    // 缩放等级
    public int level;
}
