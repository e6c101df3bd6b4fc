/*
 * Declares hooks that may replace or drop responses, at both the RPC and the raw call level.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {
    fun processNetResponse(response: HttpRpcResponse?): HttpRpcResponse?

    fun interceptCall(call: Call, response: Response?): Response?
}
