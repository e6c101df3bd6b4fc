package app.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.didi.onehybrid.container.FusionWebView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Page resources go through the resource cache: loaded once over http, then served from memory. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {
    @Test
    public void servesCachedResourceAndCountsHitsAndMisses() throws Exception {
        AtomicInteger served = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.js", ex -> {
            served.incrementAndGet();
            byte[] body = "var a = 1;".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            HybridSetup.install(RuntimeEnvironment.getApplication());
            FusionWebView view = new FusionWebView(RuntimeEnvironment.getApplication());
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.js";

            WebResourceResponse first = intercept(view, url, "GET");
            WebResourceResponse second = intercept(view, url, "GET");
            assertNull(intercept(view, url, "POST"));

            assertEquals("var a = 1;", new String(first.getData().readAllBytes()));
            assertEquals("var a = 1;", new String(second.getData().readAllBytes()));
            assertEquals(1, served.get());
            assertEquals(2, view.getFusionRuntimeInfo().eighteennvckv().get());
            assertEquals(1, view.getFusionRuntimeInfo().getCacheMissCount().get());
        } finally {
            server.stop(0);
        }
    }

    private static WebResourceResponse intercept(FusionWebView view, String url, String method) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request);
    }
}
