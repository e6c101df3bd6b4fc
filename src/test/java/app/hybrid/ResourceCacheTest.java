/*
 * Sends requests through the view's WebViewClient the way WebView would. GET requests for page
 * resources are served through the resource cache: the first is fetched from a local HTTP server
 * and the next is served from memory, while a POST is not intercepted. The runtime info counts
 * hits and misses. Also checks that HTTP errors reach a handler appended to the view's chain, and
 * that a client-certificate request no handler takes is cancelled.
 */
package app.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import app.hybrid2.ChainWebHandler;
import com.didi.onehybrid.container.FusionWebView;
import com.sun.net.httpserver.HttpServer;
import hybrid.common.WebRequest;
import hybrid.common.WebResponse;
import java.net.InetSocketAddress;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import webview.HybridView;

/** Page resources go through the resource cache: loaded once over http, then served from memory; the page's errors reach the handler chain. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCacheTest {
    @Test
    public void servesCachedResourceAndCountsHitsAndMisses() throws Exception {
        // Counts the requests that reach the server, to show that the repeat GET never goes to the
        // network.
        AtomicInteger served = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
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
            // The view is built straight from the application, with no activity; install must come
            // before it so the view picks up the cache setup.
            FusionWebView view = new FusionWebView(RuntimeEnvironment.getApplication());
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.js";

            WebResourceResponse first = intercept(view, url, "GET");
            WebResourceResponse second = intercept(view, url, "GET");
            // A POST returns null, which leaves the request to WebView itself instead of the
            // cache.
            assertNull(intercept(view, url, "POST"));

            assertEquals("var a = 1;", new String(first.getData().readAllBytes()));
            // Both responses give the full body, so the cached copy does not share the stream that
            // the first response already read.
            assertEquals("var a = 1;", new String(second.getData().readAllBytes()));
            assertEquals(1, served.get());
            // The three intercepts above give two hits and one miss in the view's runtime
            // counters.
            assertEquals(2, view.getFusionRuntimeInfo().getCacheHitCount().get());
            assertEquals(1, view.getFusionRuntimeInfo().getCacheMissCount().get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void httpErrorAndClientCertRequestReachTheChain() {
        HybridSetup.install(RuntimeEnvironment.getApplication());
        FusionWebView view = new FusionWebView(RuntimeEnvironment.getApplication());
        List<WebResponse> errors = new ArrayList<>();
        // setNext appends this handler to the view's chain. It overrides only onReceivedHttpError,
        // so every other callback falls through to the chain's default.
        view.getHandlers().setNext(new ChainWebHandler() {
            @Override
            public void onReceivedHttpError(HybridView v, WebRequest request, WebResponse errorResponse) {
                errors.add(errorResponse);
            }
        });
        // Calls the client callback directly. The platform 404 response arrives at the handler
        // wrapped, with its status code kept.
        shadowOf(view).getWebViewClient().onReceivedHttpError(view, request("http://127.0.0.1/page", "GET"),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(404, errors.get(0).getStatusCode());
        // No handler takes a client-certificate request: the chain cancels it.
        boolean[] cancelled = {false};
        // This request records cancel so that the chain's default can be seen; proceed and ignore
        // do nothing.
        shadowOf(view).getWebViewClient().onReceivedClientCertRequest(view, new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "127.0.0.1"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey privateKey, X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { cancelled[0] = true; }
        });
        assertTrue(cancelled[0]);
    }

    /**
     * Runs one request through the view's client exactly as WebView would, and returns whatever
     * the client answers.
     */
    private static WebResourceResponse intercept(FusionWebView view, String url, String method) {
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(url, method));
    }

    /**
     * A bare request for a sub-resource: not the main frame, not a redirect, no gesture and no
     * headers.
     */
    private static WebResourceRequest request(String url, String method) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
