/*
 * The contract shared by the GET and POST handlers: build the okhttp Request from url, headers and
 * params. The handler enqueues it when a callback is given, and returns it either way.
 */
package com.didi.sdk.foundation.net.core;

import java.util.Map;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Builds (and, given a callback, enqueues) the okhttp request for one kind of call. */
public interface NetNewRequestHandler {
    Request buildRequest(OkHttpClient client, String url, Map<String, Object> headers,
                         Map<String, Object> params, Callback callback);
}
