/*
 * Builds PoiSdk instances that turn each PoiSelectParam into a flat params map, call the matching
 * PoiRpcService method and forward the answer to the caller's RpcCallback. params builds the
 * shared fields, withPoi adds a picked POI's fields to that same map, and forward adapts the RPC
 * callback type. Nothing is cached, so every create and newService call makes a new service.
 */
package draritix;

import android.content.Context;

import com.didi.sdk.business.api.ReqEnv;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rpc.RpcCallback;

/**
 * Makes the POI SDK over the RPC client. Both environments take the host from the app's request
 * settings (ReqEnv); SdkConfig's fixed hosts are not used.
 */
public class PoiSdkProvider {
    public static PoiSdk create(Context context, boolean envProd) {
        return new RpcPoiSdk(newService(context));
    }

    public static PoiRpcService newService(Context context) {
        return new RpcServiceFactory(context).newRpcService(PoiRpcService.class, ReqEnv.getInstance().getDefaultHost());
    }

    /** The request params of a select param: what is asked, where, and by whom. */
    public static Map<String, Object> params(PoiSelectParam<?, ?> param) {
        // address_type, city_id and product_id are put as they are; the other fields are left out
        // when null.
        Map<String, Object> params = new HashMap<>();
        params.put("address_type", param.addressType);
        params.put("city_id", param.city_id);
        params.put("product_id", param.productid);
        put(params, "query", param.query);
        put(params, "caller_id", param.callerId);
        put(params, "entrance_page_id", param.entrancePageId);
        // Position is sent only with a current address; for example, lat 39.9 and lng 116.4 become
        // "lat" → 39.9 and "lng" → 116.4.
        if (param.currentAddress != null) {
            params.put("lat", param.currentAddress.lat);
            params.put("lng", param.currentAddress.lng);
        }
        // The callback is asked for the uid on every call, and the key is left out when it returns
        // null.
        if (param.getUserInfoCallback != null) {
            put(params, "uid", param.getUserInfoCallback.getUid());
        }
        return params;
    }

    /** Adds the poi's fields to params; a null poi adds nothing. */
    public static Map<String, Object> withPoi(Map<String, Object> params, RpcPoi poi) {
        // A poi without base info also adds nothing. The map is changed in place and returned, so
        // the map from params(param) and the result are the same object.
        if (poi != null && poi.hasBaseInfo()) {
            put(params, "poi_id", poi.base_info.poi_id);
            put(params, "displayname", poi.base_info.displayname);
            put(params, "address", poi.base_info.address);
            // Coordinates are put without a null check, unlike the fields that go through put().
            params.put("poi_lat", poi.base_info.lat);
            params.put("poi_lng", poi.base_info.lng);
            put(params, "searchid", poi.searchId);
        }
        return params;
    }

    private static void put(Map<String, Object> params, String key, Object value) {
        // Skipping nulls keeps null-valued keys out of the request.
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * The wrapped callback is called without a null check, so callers must pass one. Success and
     * failure go straight through on the main thread that PoiRpcService asks for.
     */
    static <T> RpcService.Callback<T> forward(final RpcCallback<T> callback) {
        return new RpcService.Callback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        };
    }

    /**
     * Each request builds a fresh params map, so one call's fields never carry into the next.
     */
    static class RpcPoiSdk implements PoiSdk {
        private final PoiRpcService service;

        RpcPoiSdk(PoiRpcService service) {
            this.service = service;
        }

        @Override
        public void requestSuggestions(PoiSelectParam param, RpcCallback<RpcRecSug> callback) {
            service.sug(params(param), forward(callback));
        }

        @Override
        public void requestRecommendations(PoiSelectParam param, RpcCallback<RpcRecSug> callback) {
            service.recommend(params(param), forward(callback));
        }

        @Override
        public void requestSearchSuggestions(PoiSelectParam param, RpcCallback<RpcRecSug> callback) {
            service.textSearch(params(param), forward(callback));
        }

        @Override
        public void requestPoiRecommendations(PoiSelectParam param, RpcPoi poi, RpcCallback<RpcRecSug> callback) {
            service.poiRecommend(withPoi(params(param), poi), forward(callback));
        }

        @Override
        public void submitPoi(PoiSelectParam param, RpcPoi poi, RpcCallback<HttpResultBase> callback) {
            service.submitPoi(withPoi(params(param), poi), forward(callback));
        }
    }
}
