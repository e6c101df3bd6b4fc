/*
 * Adapts DidiMapExt's route-binding interface to a z2.VecBindEngine. setRoute hands Mercator route
 * points to the engine. bindPos copies a raw fix into an attach request, lets the engine snap it,
 * converts the snapped point to Mercator and asks the engine for an offset rate. The engine is
 * initialised in the constructor and released in finalize.
 */
package navi;

import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteBinder implements DidiMapExt.RouteBindEngine{

    public final z2.VecBindEngine engine = new z2.VecBindEngine("VecBind");

    public RouteBinder() {
        engine.init();
    }

    @Override
    public DidiMapExt.BindPos bindPos(LatLng point, float dir, float acc, float bearing, long curTimeStamp) {
        navigation.model.NavigationAttachResult navAttachInput = new navigation.model.NavigationAttachResult();
        navAttachInput.attached = new LatLng(point.latitude,point.longitude);
        navAttachInput.direction = dir;
        navAttachInput.locationAccuracy = acc;
        navAttachInput.velocity = bearing;
        navAttachInput.timeStamp = curTimeStamp;

        navigation.model.NavigationAttachResult attachRet = new navigation.model.NavigationAttachResult();

        // The engine fills attachRet in place. Its boolean result decides whether the snapped
        // point index is exposed.
        boolean isForward = engine.bind(navAttachInput, attachRet);

        y2.MercatorPoint mercator
                = com.didi.hawiinav.common.utils.MercatorUtils.latLngToMercator(attachRet.attached);

        DidiMapExt.BindPos pos = new DidiMapExt.BindPos();

        // When bind returns false the index is -1, and that -1 is also what computeOffsetRate
        // receives below.
        pos.index = isForward ? attachRet.prePointIndex : -1;
        pos.shapeOffset = attachRet.shapeOffset;
        pos.pos = new DidiMapExt.Mercator();
        pos.pos.latitude = mercator.latitude;
        pos.pos.longitude = mercator.longitude;
        pos.bindOk = attachRet.isValidAttach;
        pos.heading = attachRet.direction;
        // Runs last because it needs the Mercator position, index and shape offset set above.
        pos.offsetRate = this.engine.computeOffsetRate(pos.pos, pos.index, pos.shapeOffset);

        return pos;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // The engine is released only after super.finalize returns.
        engine.release();
    }

    @Override
    public void setRoute(ArrayList<DidiMapExt.Mercator> route) {
        engine.setRoute(route);
    }

}
