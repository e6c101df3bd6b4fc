package com.didi.sdk.foundation.location;

import static org.junit.Assert.*;

import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.foundation.location.model.CityConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LocationFlavorTest {

    @Test
    public void savesTheReverseGeocodedCityAndCallsBack() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/geo/reverse", ex -> {
            byte[] body = "{\"errno\":0,\"id\":\"1\",\"cityId\":\"010\",\"province\":\"P\",\"data\":{\"id\":\"52\",\"cityId\":\"0571\",\"poiId\":\"p9\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            LocService.getInstance().setCityConfig(new CityConfig(new CityConfig.Info(new CityConfig.Detail(host, "/geo/reverse", 0))));
            AtomicReference<String> city = new AtomicReference<>();
            AtomicReference<Boolean> retried = new AtomicReference<>();
            LocationFlavor.updateCityId(new LocationApi.Callback() {
                @Override
                public void onSuccess(String cityId) {
                    city.set(cityId);
                }

                @Override
                public void onFailure() {
                    city.set("failed");
                }
            }, retried::set, 0);
            Await.until(() -> city.get() != null);
            assertEquals("52", city.get());
            assertEquals(Boolean.FALSE, retried.get());
            assertEquals("52", LocService.getInstance().getCityId());
            assertEquals("0571", CityIdUtil.getInstance().getCityCode());
            assertEquals("p9", KvStorage.getInstance().getStorage(CityIdUtil.STORAGE_NAME).getString("poi_id", ""));
        } finally {
            server.stop(0);
        }
    }
}
