/*
 * An immutable request description, made only through Builder: url, host, api, request type,
 * callback thread and an ordered params map. Builder defaults to POST with main-thread callbacks.
 * Its many setter names are aliases of host, api, requestType, threadType and addParam.
 * NetRequestManager turns a NetParam into a URL and an okhttp call.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as callers describe it: where (url, or host + api path), how (GET/POST), what (params) and on which thread to answer. */
public class NetParam {
    public final String url;
    public final String host;
    public final String api;
    public final NetRequestType requestType;
    public final ThreadType threadType;
    public final Map<String, Object> params;

    private NetParam(Builder b) {
        url = b.url;
        host = b.host;
        api = b.api;
        requestType = b.requestType;
        threadType = b.threadType;
        // params is the builder's LinkedHashMap, so keys keep the order in which they were added.
        params = b.params;
    }

    public static class Builder {
        private String url;
        private String host;
        private String api;
        /**
         * Without setters, requests are POST and callbacks run on the main thread.
         */
        private NetRequestType requestType = NetRequestType.POST;
        private ThreadType threadType = ThreadType.MAIN;
        private final Map<String, Object> params = new LinkedHashMap<>();

        /** A full URL; host and api are then not used. */
        public Builder url(String url) { this.url = url; return this; }

        /**
         * Used only when url is null; without a host, NetRequestManager falls back to ReqEnv's
         * default host.
         */
        public Builder host(String host) { this.host = host; return this; }

        public Builder baseUrl(String baseUrl) { return host(baseUrl); }

        public Builder api(String api) { this.api = api; return this; }

        public Builder path(String path) { return api(path); }

        /**
         * Despite its name, this sets the api path, not the HTTP method.
         */
        public Builder setMethod(String api) { return api(api); }

        public Builder requestType(NetRequestType type) { this.requestType = type; return this; }

        public Builder method(NetRequestType type) { return requestType(type); }

        public Builder setRequestType(NetRequestType type) { return requestType(type); }

        public Builder threadType(ThreadType type) { this.threadType = type; return this; }

        public Builder callbackThread(ThreadType type) { return threadType(type); }

        public Builder setThreadType(ThreadType type) { return threadType(type); }

        /**
         * The token is sent as an ordinary parameter, not as a header.
         */
        public Builder setToken(String token) { return addParam("token", token); }

        /**
         * A repeated key replaces the earlier value but keeps its first position; the request
         * handlers later leave out null values.
         */
        public Builder addParam(String key, Object value) { params.put(key, value); return this; }

        public Builder param(String key, Object value) { return addParam(key, value); }

        /**
         * A null map is ignored; entries in the map override existing keys.
         */
        public Builder params(Map<String, ?> map) {
            if (map != null) params.putAll(map);
            return this;
        }

        public NetParam build() { return new NetParam(this); }
    }
}
