/*
 * Builds a form-encoded POST from the params and provides addHeaders, which GetRequestHandler uses
 * too.
 */
package com.didi.sdk.foundation.net.core;

import java.util.Map;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** POST: params go into a form body. */
public class PostRequestHandler implements NetNewRequestHandler {
    @Override
    public Request buildRequest(OkHttpClient client, String url, Map<String, Object> headers,
                                Map<String, Object> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null values are left out; the rest are sent in map order as String.valueOf text.
                if (e.getValue() != null) body.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(body.build());
        addHeaders(builder, headers);
        Request request = builder.build();
        // The request is enqueued only when there is a callback; either way, the built Request is
        // returned.
        if (callback != null) client.newCall(request).enqueue(callback);
        return request;
    }

    /**
     * Each entry is appended with addHeader, keeping any same-named header the builder already
     * had; a null map adds nothing.
     */
    static void addHeaders(Request.Builder builder, Map<String, Object> headers) {
        if (headers == null) return;
        for (Map.Entry<String, Object> e : headers.entrySet()) {
            builder.addHeader(e.getKey(), String.valueOf(e.getValue()));
        }
    }
}
