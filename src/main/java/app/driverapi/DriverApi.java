/*
 * Static entry point: openNavi starts navigation through a call that takes no arguments, and
 * PoiCallback receives either a selected POI or a text message.
 */
package app.driverapi;

import com.didi.nav.driving.sdk.navi.SelfNaviActivity;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class DriverApi {

    public static final String apiName = "DidiDriverApi";

    public static void openNavi() {
        SelfNaviActivity.P1();
    }

    public interface PoiCallback {

        void onPoiSelected(RpcPoiBaseInfo rpcPoi);

        void onMessage(String msg);
    }
}
