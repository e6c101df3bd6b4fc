/*
 * Builds the common parameter map sent with payment requests and creates RPC service proxies bound
 * to one base URL. The constructor initialises SystemUtil with the context before any method reads
 * device data through it. buildRequest and buildRequestWithExtra both start from buildBaseParams
 * and pass the result, together with the payload, to HttpHelper; the latter first merges caller
 * extras. Each call builds a fresh map, so values such as tokens are read again for every request.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import suuid.SuuidUtil;

import java.util.HashMap;
import java.util.Map;

import tags.PoiTagUtils;

import device.DeviceInfo;

public class HttpManager {
    public static final String TAG = "HttpManager";
    public Context context;
    public HttpHelper httpHelper;
    public UniversalPayParams payParams;
    public String baseUrl;



    public HttpManager(Context context, UniversalPayParams payParams, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        httpHelper = new HttpHelper();
        this.payParams = payParams;
        this.baseUrl = baseUrl;
    }

    /**
     * A new factory is created on each call, and each returned proxy sends its requests to
     * baseUrl.
     */
    public <T extends RpcService> T createService(Class<T> serviceClass) {
        RpcServiceFactory factory = new RpcServiceFactory(context);
        T rpcService = factory.newRpcService(serviceClass, baseUrl);
        return rpcService;
    }



    public Map<String, Object> buildRequest(Object data) {
        return httpHelper.buildRequest(buildBaseParams(), data);
    }

    public Map<String, Object> buildRequestWithExtra(@Nullable Map<String, String> extras, Object data) {
        Map<String, String> base = buildBaseParams();
        // Extras are merged after the base values, so an extra with the same key, such as token,
        // replaces it; a null or empty map is skipped.
        if (!PoiTagUtils.isEmpty(extras)) {
            base.putAll(extras);
        }
        return httpHelper.buildRequest(base, data);
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("appversion", SystemUtil.getVersionName(context));
        String model = SystemUtil.getModel();
        //手机型号
        baseParams.put("model", model);
        //系统版本
        String os = Build.VERSION.RELEASE;
        baseParams.put("os", os);
        //渠道号
        baseParams.put("channel", SystemUtil.getChannelId());
        // With no payParams, oid, product_id and access_key_id are left out; bid and accessKeyId
        // are turned into strings by concatenation with an empty string.
        if (payParams != null) {
            baseParams.put("oid", payParams.oid);
            baseParams.put("product_id", "" + payParams.bid);
            baseParams.put("access_key_id", "" + payParams.accessKeyId);
            baseParams.put("token", payParams.outToken);
        }

        // A failure in any lookup here stops the rest of the block but keeps the keys already
        // added, so the request still goes out with partial parameters.
        try {
            baseParams.put("lang", "zh-CN");
            baseParams.put("suuid", SuuidUtil.getSuuid());
            baseParams.put("ddfp", SystemUtil.getIMEI());
            baseParams.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            // This put comes after the payParams one, so the stored token replaces outToken under
            // the same key.
            baseParams.put("token", PayBaseParamUtil.getParam(context, "token"));
            baseParams.put("app_uni_id", DeviceInfo.getAppUniId(context));


            Map<String, Object> extraParams = PayBaseParamUtil.getExtraParams(context);
            // Extra params are added last and can replace any key above; entries with a null key
            // or value are skipped, and values are sent in their toString form.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    baseParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the token is masked so that it does not end up in the log
        Map<String, String> logParams = new HashMap<>(baseParams);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return baseParams;
    }




}
