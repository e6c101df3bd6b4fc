/*
 * Declares the POI and common-address endpoints as an RpcService interface. The RPC client builds
 * an implementation in which each method posts its params map to the annotated path and delivers
 * the parsed answer to the callback.
 */
package draritix;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.Map;

import common.CommonAddressResponse;

/**
 * The POI server's calls: suggestions, recommendations, search and the user's saved addresses.
 * Params go as a form; answers come back on the main thread.
 */
public interface PoiRpcService extends RpcService {
    /**
     * sug, recommend, textSearch and poiRecommend all answer with an RpcRecSug;
     * PoiSdkProvider.RpcPoiSdk calls them with params built from a PoiSelectParam.
     */
    @Path("poi/sug")
    Object sug(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<RpcRecSug> callback);

    @Path("poi/recommend")
    Object recommend(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<RpcRecSug> callback);

    @Path("poi/textsearch")
    Object textSearch(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<RpcRecSug> callback);

    @Path("poi/poirec")
    Object poiRecommend(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<RpcRecSug> callback);

    /**
     * Answers with a plain HttpResultBase; RpcPoiSdk sends the poi fields from withPoi alongside
     * the select params.
     */
    @Path("poi/submit")
    Object submitPoi(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<HttpResultBase> callback);

    /**
     * The three common-address calls (get, switch and update) all answer with a
     * CommonAddressResponse.
     */
    @Path("address/common/get")
    Object getCommon(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<CommonAddressResponse> callback);

    @Path("address/common/switch")
    Object setCommonSwitch(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<CommonAddressResponse> callback);

    @Path("address/common/update")
    Object updateCommon(@BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<CommonAddressResponse> callback);
}
