// Stand-in for the dfbase SDK's log uploader (com.didichuxing.dfbasesdk.logupload2): posts each
// report's non-null fields as a form to the upload URL (the backend stand-in in runs and tests).
package com.didichuxing.dfbasesdk.logupload2;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LogUploader {
    private final OkHttpClient client = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();
    private String url;

    public LogUploader(String url) {
        this.url = url;
    }

    public void configure(String url, boolean debug) {
        this.url = url;
    }

    /** Sends off the calling thread, one report after another. */
    public void upload(Object params) {
        SENDER.execute(() -> send(params));
    }

    private void send(Object params) {
        FormBody.Builder form = new FormBody.Builder();
        try {
            for (Field f : params.getClass().getFields()) {
                Object v = f.get(params);
                if (v != null) form.add(f.getName(), String.valueOf(v));
            }
            client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute().close();
        } catch (Exception e) {
            // a failed upload is dropped
        }
    }
}
