/*
 * Runs LocationFlavor.updateCityId against a local HTTP server that answers the reverse-geocode
 * path, with a signed-in account and a last GPS location set. The test checks that the request
 * body carries the latitude and that the callback gets the city from the reply's data object
 * rather than its top level. It also checks that no retry is reported and that the city id, city
 * code and POI id land in LocService, CityIdUtil and storage. The finally block signs out and
 * stops the server even when an assert fails.
 */
package com.didi.sdk.foundation.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.Passport;
import com.didi.sdk.foundation.location.model.CityConfig;
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.Await;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LocationFlavorTest {

    @Test
    public void savesTheReverseGeocodedCityAndCallsBack() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> asked = new AtomicReference<>();
        // The reply has id and cityId both at the top level and inside data. The asserts expect
        // the data values 52 and 0571, which tells the two apart.
        server.createContext("/geo/reverse", ex -> {
            asked.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"errno\":0,\"id\":\"1\",\"cityId\":\"010\",\"province\":\"P\",\"data\":{\"id\":\"52\",\"cityId\":\"0571\",\"poiId\":\"p9\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            // The length sent matches the byte array written next.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            // A signed-in account is admitted: the request carries the last location.
            Passport.getInstance().setLogin(true, "d1");
            Location last = new Location(LocationManager.GPS_PROVIDER);
            last.setLatitude(30.25);
            // The shadow LocationManager holds the last GPS fix, whose latitude 30.25 the request
            // body is expected to contain.
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
            // The city config points the reverse-geocode request at the local server's host and
            // path.
            LocService.getInstance().setCityConfig(new CityConfig(new CityConfig.Info(new CityConfig.Detail(host, "/geo/reverse", 0))));
            AtomicReference<String> city = new AtomicReference<>();
            AtomicReference<Boolean> retried = new AtomicReference<>();
            // Besides the result callback, updateCityId gets a consumer that records the retry
            // flag, and 0. The flag is expected to be FALSE after the first request succeeds.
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
            assertTrue(asked.get(), asked.get().contains("30.25"));
            assertEquals(Boolean.FALSE, retried.get());
            assertEquals("52", LocService.getInstance().getCityId());
            assertEquals("0571", CityIdUtil.getInstance().getCityCode());
            // The POI id is read back under poi_id from the storage named by
            // CityIdUtil.STORAGE_NAME.
            assertEquals("p9", new MmkvStorage(CityIdUtil.STORAGE_NAME, RuntimeEnvironment.getApplication(), false).getString("poi_id", ""));
        } finally {
            Passport.getInstance().setLogin(false, null);
            server.stop(0);
        }
    }
}
