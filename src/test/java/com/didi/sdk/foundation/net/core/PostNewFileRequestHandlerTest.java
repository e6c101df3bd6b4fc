/*
 * Starts BackendStub, writes a temp file, and passes a field, the file and a note through
 * PostNewFileRequestHandler.buildRequest with the upload url from UploadConfig. The returned
 * Request is checked for its query. Meanwhile the callback completes a future with the reply body,
 * so the call is also sent. The stored upload then shows each part's headers and value.
 */
package com.didi.sdk.foundation.net.core;

import static org.junit.Assert.*;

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
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A multipart POST with a field and a file goes to the backend stand-in's upload path, which keeps it. */
public class PostNewFileRequestHandlerTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void postsMultipartToTheBackend() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            File file = tmp.newFile("log.txt");
            Files.write(file.toPath(), "LOGLINE".getBytes());
            // LinkedHashMap keeps the params in insertion order: orderId, file, note.
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("orderId", "42");
            params.put("file", file);
            // &, = and a space would break a query if left raw; queryParameter decodes, so getting
            // the same string back shows it was encoded and read back intact.
            params.put("note", "a&b=c d");
            CompletableFuture<String> body = new CompletableFuture<>();
            Request request = new PostNewFileRequestHandler().buildRequest(new OkHttpClient(), app.upload.UploadConfig.getUploadUrl(),
                    null, params, new Callback() {
                        @Override public void onFailure(Call call, IOException e) { body.completeExceptionally(e); }
                        @Override public void onResponse(Call call, Response response) throws IOException { body.complete(response.body().string()); }
                    });
            // A failure in onFailure surfaces here as an ExecutionException and no reply within 10
            // seconds as a TimeoutException, so the test fails instead of hanging.
            String reply = body.get(10, TimeUnit.SECONDS);
            assertEquals("a&b=c d", request.url().queryParameter("note"));
            // The reply is the assertion message, so a failure shows the body.
            assertTrue(reply, reply.contains("\"errno\":0"));
            String upload = backend.uploads().get(0);
            // In multipart/form-data a blank line ends a part's headers and CRLF ends its value,
            // so "\r\n\r\n42\r\n" is exactly the orderId value.
            assertTrue(upload, upload.contains("name=\"orderId\"") && upload.contains("\r\n\r\n42\r\n"));
            assertTrue(upload.contains("log.txt\"\r\nContent-Type: text/plain\r\n\r\nLOGLINE"));
        } finally {
            // Stops the backend even when an assertion fails.
            backend.stop();
        }
    }
}
