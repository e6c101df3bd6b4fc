/*
 * The request surface callers use for POI lookups, each answering asynchronously through an
 * RpcCallback; PoiSdkProvider.create supplies the RPC-backed implementation.
 */
package draritix;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import rpc.RpcCallback;

/**
 * The POI SDK: suggestion, recommendation and search requests, and reporting a picked POI.
 */
public interface PoiSdk {
    void requestSuggestions(PoiSelectParam param, RpcCallback<RpcRecSug> callback);

    void requestRecommendations(PoiSelectParam param, RpcCallback<RpcRecSug> callback);

    void requestSearchSuggestions(PoiSelectParam param, RpcCallback<RpcRecSug> callback);

    /**
     * When the poi has base info, its id, name, address, position and search id are added to the
     * request.
     */
    void requestPoiRecommendations(PoiSelectParam param, RpcPoi poi, RpcCallback<RpcRecSug> callback);

    void submitPoi(PoiSelectParam param, RpcPoi poi, RpcCallback<HttpResultBase> callback);
}
