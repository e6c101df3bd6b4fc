package com.didi.sdk.foundation.net.core;

import static org.junit.Assert.*;

import com.didi.sdk.business.api.ReqEnv;
import com.peltelin.driver.backend.BackendStub;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A multipart POST with a field and a file goes to the backend stand-in, which echoes the params. */
public class PostNewFileRequestHandlerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void postsMultipartToTheBackend() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            File file = tmp.newFile("log.txt");
            Files.write(file.toPath(), "LOGLINE".getBytes());
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("orderId", "42");
            params.put("file", file);
            CompletableFuture<String> body = new CompletableFuture<>();
            new PostNewFileRequestHandler().buildRequest(new OkHttpClient(), ReqEnv.getInstance().getDefaultHost() + "/dGetSceneCard",
                    null, params, new Callback() {
                        @Override public void onFailure(Call call, IOException e) { body.completeExceptionally(e); }
                        @Override public void onResponse(Call call, Response response) throws IOException { body.complete(response.body().string()); }
                    });
            String reply = body.get(10, TimeUnit.SECONDS);
            assertTrue(reply, reply.contains("\"errno\":0") && reply.contains("\"orderId\":\"42\""));
            assertTrue(reply.contains("log.txt\\\"\\r\\nContent-Type: text/plain\\r\\n\\r\\nLOGLINE"));
        } finally {
            backend.stop();
        }
    }
}
