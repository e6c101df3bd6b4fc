/*
 * Builds a GET request by adding the params to the URL's query string; NetRequestManager passes
 * the target URL and params here.
 */
package com.didi.sdk.foundation.net.core;

import java.util.Map;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** GET: params go into the query string. */
public class GetRequestHandler implements NetNewRequestHandler {
    @Override
    public Request buildRequest(OkHttpClient client, String url, Map<String, Object> headers,
                                Map<String, Object> params, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not http or https, before
        // anything is enqueued.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null values are dropped; the others become text through String.valueOf, and
                // HttpUrl encodes them.
                if (e.getValue() != null) urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        PostRequestHandler.addHeaders(builder, headers);
        Request request = builder.build();
        // Without a callback, the request is only built and returned, never sent.
        if (callback != null) client.newCall(request).enqueue(callback);
        return request;
    }
}
