// Stands in for the navigation SDK's raw HTTP helper (com.didi.hawaii.net.NetUtil), over okhttp.
package com.didi.hawaii.net;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NetUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private NetUtil() {
    }

    public static NetResponse doPost(String url, byte[] data) throws Exception {
        RequestBody body = RequestBody.create(data == null ? new byte[0] : data, MediaType.get("application/octet-stream"));
        return execute(new Request.Builder().url(url).post(body).build());
    }

    public static NetResponse doGet(String url) throws Exception {
        return execute(new Request.Builder().url(url).get().build());
    }

    /** Null when the server answers with an error status. */
    private static NetResponse execute(Request request) throws Exception {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            NetResponse out = new NetResponse();
            out.bytResponse = response.body().bytes();
            return out;
        }
    }

    public static class NetResponse {
        public byte[] bytResponse;
    }
}
