/*
 * Combines the IM order info and order info contracts and adds read-only queries for map display,
 * points of interest, route and trip flags, order status and city code. Implementers must supply
 * every method from all three contracts.
 */
package app.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface OrderMapService extends IMServiceProvider.IMOrderInfo, OrderServiceProvider.OrderInfo {
    /**
     * Plain int constants; FLAG_ONE and VALUE_ONE both equal 1.
     */
    int FLAG_ZERO = 0;
    int FLAG_ONE = 1;
    int VALUE_ONE = 1;

    boolean isSupported();

    List<MapServiceProvider.Poi> getPoiList();

    String getOrderId();

    String getDriverPhone();

    int getMapZoomLevel();

    boolean isTollRoad();

    boolean isOrderCanceled();

    boolean isPickupConfirmed();

    boolean isNearby();

    MapServiceProvider.Poi getEndPoi();

    int getOrderStatus();

    boolean isMapVisible();

    boolean isLocationShared();

    boolean isMapReady();

    boolean isFavorite();

    @Override
    int getProductType();

    boolean isRouteSelected();

    boolean isNightMode();

    boolean isCarpool();

    boolean isPoiSelectable();

    String getCityCode();

    boolean isDriverArrived();

    /**
     * Also redeclared from a parent interface, so one implementation serves both contracts.
     */
    @Override
    int getOrderType();

    MapServiceProvider.Poi getStartPoi();

    boolean isRouteLocked();

    boolean isLoading();

    boolean isRecording();

    boolean isOnline();

    boolean isTripShared();

    boolean isPassengerOnBoard();
}
