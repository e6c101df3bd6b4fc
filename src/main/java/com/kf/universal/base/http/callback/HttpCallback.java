/*
 * Adapts the RPC layer's BaseResponse callback into a typed PayServiceCallback. An errno of 0
 * means success, and the data is parsed into dataClass; any other errno is passed through as an
 * Error with the server's message. Transport failures and any thrown exception become a generic
 * network-failure Error with code -1. requestTag only labels log lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {
    public static final String TAG = "HttpCallback";
    public final Context context;
    public final Class<T> dataClass;
    public final PayServiceCallback<T> callback;
    public String requestTag = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.dataClass = clazz;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void onSuccess(BaseResponse response) {

        try {
            if (response.errno == 0) {
                // Missing data is parsed as "{}", so a response that carries no data can still
                // produce an object of dataClass.
                String body = response.data != null
                        ? response.data.toString() : "{}";
                LogUtil.d(TAG, "success [" + requestTag + "] : " + body);
                if (callback != null) {
                    T result = JsonUtil.objectFromJson(body, dataClass);
                    // A parse that yields null is reported as the generic failure instead of
                    // passing null to onSuccess.
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFail(new Error(-1, context.getString(
                                R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " +
                        response.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(
                        R.string.universal_net_failed)));
            }
        }
    }


    @Override
    public void onFailure(IOException e) {
        // The IOException's message is only logged; the callback gets the fixed localized
        // network-failure text.
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(
                    R.string.universal_net_failed)));
        }
    }


}
