/*
 * RPC declaration: getPayInfo sends the params map as its body to the path built from
 * PayNetConfig.clientPath and answers through the callback on the main thread.
 */
package com.kf.universal.base.http;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.kf.universal.base.http.config.PayNetConfig;
import com.kf.universal.base.http.model.BaseResponse;

import java.util.Map;

/** The pay server's client API; calls answer on the main thread. */
public interface UniversalPayService extends RpcService {

    /**
     * The callback gets the raw BaseResponse; checking errno and parsing data are left to the
     * caller.
     */
    @Path(PayNetConfig.clientPath + "getPayInfo")
    Object getPayInfo(@BodyParameter("") Map<String, Object> params,
                      @TargetThread(ThreadType.MAIN) RpcService.Callback<BaseResponse> callback);
}
