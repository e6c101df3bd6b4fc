/*
 * Decides whether an offset is close enough to snap by dividing it by the screen width and
 * comparing the result with a drag-dependent ratio from MapLevelConfig.
 */
package app.sensing;

import android.content.Context;

import com.didi.sdk.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingThreshold {

    /**
     * Only the pickup type uses the toggle-driven ratio; every other value uses the destination
     * ratio.
     */
    public static final String syncDepartureSensingType = "sync_departure_sensing_type";
    public static final String destinationSensingType = "destination_sensing_type";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingModeDef {
    }

    /**
     * 判断是否成功吸附，根据吸附比例判断
     * @param offsetDistance 两点间距离
     * @param mapdragTimes 地图拖动次数
     * @param context 上下文
     * @param sensingType 吸附类型(上车点吸附，目的地吸附)
     */
    public static boolean isWithinSensingRange(double offsetDistance, int mapdragTimes, Context context,
                                               @SensingModeDef String sensingType) {
        // A null context or a negative offset counts as out of range before the screen width is
        // read.
        if(context == null){
            return false;
        }
        if(offsetDistance < 0.00){
            return false;
        }
        double screenWidth = ScreenUtil.getScreenWidth(context);
        // Example: offset 40 on a 1080-wide screen gives about 0.037, inside 0.05 on the first
        // drag but outside 0.01 later.
        if(syncDepartureSensingType.equals(sensingType)){
            return (offsetDistance / screenWidth <= MapLevelConfig.getSyncDepartureAdsorbRate(mapdragTimes));
        }else if(destinationSensingType.equals(sensingType)){
            return (offsetDistance / screenWidth <= MapLevelConfig.getAdsorbRate(mapdragTimes));
        }else{
            return (offsetDistance / screenWidth <= MapLevelConfig.getAdsorbRate(mapdragTimes));
        }
    }
}
