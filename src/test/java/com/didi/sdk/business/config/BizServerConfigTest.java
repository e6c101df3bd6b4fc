/*
 * Checks two things. The config getters must read what was written to the cache, converting
 * seconds to milliseconds. An API callback must be posted to its URL with the current city filled
 * in.
 */
package com.didi.sdk.business.config;

import static org.junit.Assert.*;

import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.config.api.BizServerConfigBiz;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

/** The biz-server config read from its cache, and the API callback posted with the current city. */
@RunWith(RobolectricTestRunner.class)
public class BizServerConfigTest {

    @Test
    public void configIsReadFromTheCache() {
        BizServerConfigBiz.getCache().update("{\"wechat_id\":\"kf\",\"polling_check_config\":60,"
                + "\"https_url\":{\"help\":\"https://help.local/\"},\"about_info\":[{\"title\":\"Version\"}]}");
        AbsBizServerConfig config = BizServerConfigBiz.getConfig();
        assertEquals("kf", config.getWechatId());
        // 60 stored seconds read back as 60_000 milliseconds, from both polling getters.
        assertEquals(60_000L, config.getPollingCheckConfig());
        assertEquals(60_000L, config.getPollingCheckOrderStatusInterval());
        assertEquals("https://help.local/", config.getConfig("help"));
        // The stored JSON has no entry for this, so this checks its value when unset.
        assertTrue(config.isListenCheckEnabled());
        assertEquals(1, config.getAboutInfo().size());
    }

    @Test
    public void apiCallbackIsPostedWithTheCity() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back for the callback URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            body.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A content length of 2 matches the two bytes of "{}".
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes());
            ex.close();
        });
        server.start();
        LocService.getInstance().setCityId("1");
        ConfigServiceProvider.ApiCallbackInfo info = new ConfigServiceProvider.ApiCallbackInfo();
        info.callbackUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/done";
        info.callbackParam = new HashMap<>();
        // Sent empty; the assertion below expects it filled with the city id set above.
        info.callbackParam.put("city_id", "");
        info.callbackParam.put("task", "7");
        CommonApiCallbackConfig.sendCallback(info);
        // The callback is posted asynchronously, so this waits until the handler records a body.
        Await.until(() -> body.get() != null);
        server.stop(0);
        // Uses contains rather than equals, since a HashMap does not fix parameter order.
        assertTrue(body.get(), body.get().contains("city_id=1"));
        assertTrue(body.get().contains("task=7"));
    }
}
