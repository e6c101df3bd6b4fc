/*
 * Declares remote endpoints as an annotated RpcService interface, and BizAccessInterceptor
 * intercepts every call. Each method names its path under `sec/risk-gateway/common`, sends a JSON
 * body through JsonSerializer and sets a JSON content type. It also delivers its callback on the
 * main thread. Two methods read the response with GsonDeserializer into typed response wrappers,
 * and the other two hand the raw response text to a `Callback<String>`. Bodies are sent either as
 * a whole map under an empty parameter name or as separate named fields, and the extra query
 * parameters come from a map.
 */
package fenrelor;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import header.HeaderContentType;
import serializer.JsonSerializer;

/**
 * DoorGod API
 */
@Interception(BizAccessInterceptor.class)
public interface FenreLorService extends RpcService {

    /**
     * VIN码解析请求
     */
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = JsonSerializer.class)
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @HeaderContentType(contentType = "application/json")
    Object fetchVinAnalysis(@BodyParameter("") Map<String, Object> args,
                            @QueryParameter("") Map<String, Object> reqParams,
                            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);

    /**
     * 获取OCR结果
     */
    @Deserialization(value = StringDeserializer.class)
    @Serialization(JsonSerializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @HeaderContentType(contentType = "application/json")
    Object getOcrResult(@BodyParameter("oneId") String oneId,
                        @BodyParameter("bizCode") int bizCode,
                        @BodyParameter("token") String token,
                        @BodyParameter("dataJson") String dataJson,
                        @QueryParameter("") Map<String, Object> reqParams,
                        @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * X1规则校验
     */
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(JsonSerializer.class)
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @HeaderContentType(contentType = "application/json")
    Object checkX1Rule(@BodyParameter("") Map<String, Object> body,
                       @QueryParameter("") Map<String, Object> regParams,
                       @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);


    /**
     * Posts to the `_encrypt` variant of the OCR path. Unlike getOcrResult, it takes the whole
     * body as one map instead of four named fields. Its callback still receives the response as an
     * unparsed string, so the caller must decode it.
     */
    @Deserialization(StringDeserializer.class)
    @Serialization(JsonSerializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @HeaderContentType(contentType = "application/json")
    Object getOcrEncrypted(@BodyParameter("") Map<String, Object> body,
                           @QueryParameter("") Map<String, Object> regParams,
                           @TargetThread(ThreadType.MAIN) Callback<String> callback);

}
