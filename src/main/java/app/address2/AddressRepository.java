/*
 * Contract for the address data behind POI selection: suggestions, recommendations and search
 * results, reporting a chosen POI, submitting or updating addresses, and loading the user's common
 * addresses. Each call takes the PoiSelectParam describing the request, and almost all answer
 * asynchronously through a callback.
 */
package app.address2;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import draritix.ResultCallback;
import rpc.RpcCallback;

/**
 * The address model: POI suggestions, recommendations and search, and the user's home/company.
 */
public interface AddressRepository {
    /**
     * The only call answered through RpcCallback instead of ResultCallback.
     */
    void fetchSuggestions(PoiSelectParam selectParam, RpcCallback<RpcRecSug> callback);

    void fetchRecommendations(PoiSelectParam selectParam, ResultCallback<RpcRecSug> callback);

    void fetchCommonAddresses(PoiSelectParam<?, ?> selectParam, ResultCallback<RpcCommon> callback);

    void reportPoiSelected(PoiSelectParam selectParam, RpcPoi rpcPoi, ResultCallback<String> callback);

    void fetchSearchSugs(PoiSelectParam selectParam, ResultCallback<RpcRecSug> callback);

    void fetchPoiRecommend(PoiSelectParam selectParam, RpcPoi inputPoi, ResultCallback<RpcRecSug> callback);

    void submitAddress(PoiSelectParam selectParam, boolean synced, ResultCallback<HttpResultBase> callback);

    void submitPoi(PoiSelectParam selectParam, RpcPoi rpcPoi, ResultCallback<HttpResultBase> callback);

    void updateAddress(PoiSelectParam selectParam, RpcPoi poi, ResultCallback<RpcCommon> callback);

    void loadCommonAddresses(PoiSelectParam selectParam, ResultCallback<RpcCommon> callback);

    /**
     * The only synchronous member: it returns the common addresses for a uid directly instead of
     * through a callback.
     */
    RpcCommon getCommonAddress(String uid);
}
