/*
 * Mutable settings for a heat-map layer: frequency, maximum radius, alpha and zoom level, each
 * starting equal to its matching default constant.
 */
package map.heat;

/**
 * 热力图配置
 */
public class HeatInfoConfig {

    public long frequency = 180;
    public int maxRadius = 50_000;
    public double heatAlpha = 0.75;
    // 级别
    public int zoom = 7;

    public static final long defaultFrequency = 180;
    public static final int defaultMaxRadius = 50_000;
    public static final double defaultHeatAlpha = 0.75;
    public static final int defaultZoom = 7;

    @Override
    public String toString() {
        // The label and the m-prefixed names in this text differ from the class and field names
        // shown here.
        return "XHeatInfoApolloBean{" +
                "mFrequency=" + frequency +
                ", mMaxRadius=" + maxRadius +
                ", mHeatAlpha=" + heatAlpha +
                ", mZoom=" + zoom +
                '}';
    }
}
