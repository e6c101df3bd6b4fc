/*
 * Checks that WebUtils rewrites H5 URLs and bridge parameters according to two JSON toggles it
 * reads when it is created. Keys listed to remove are dropped, and the lat and lng keys are added
 * from the last known GPS fix. Also checks that the adapters around WebResourceResponse and
 * ClientCertRequest pass their calls through to the platform object they wrap.
 */
package app.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceResponse;
import app.hybrid3.ClientCertRequestAdapter;
import app.hybrid3.WebResourceResponseAdapter;
import com.didi.sdk.foundation.hybrid.WebUtils;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebUtils rewrites H5 urls and bridge params per its toggles; the platform adapters wrap what they are given. */
@RunWith(RobolectricTestRunner.class)
public class WebUtilsTest {
    @Test
    public void rewritesUrlAndBridgeParamsPerToggle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The "*" entry applies to every URL: drop phone, add lat and lng.
        String config = "{\"allow\":true,\"params\":{\"config\":{\"*\":{\"remove_keys\":[\"phone\"],\"add_keys\":[\"lat\",\"lng\"]}}}}";
        // The bridge toggle is the same config with the "*" level removed: the first replace
        // strips {"*": and the second drops one closing brace, so the config object holds the key
        // lists directly.
        app.getSharedPreferences("apollo_toggles", Context.MODE_PRIVATE).edit()
                .putString("hhdriver_h5_params_config", config)
                .putString("hhdriver_h5_bridge_params", config.replace("{\"*\":", "").replace("}}}}", "}}}")).commit();
        // The last known GPS fix, 31.5 and 121.25, supplies the values for the added lat and lng
        // keys.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(121.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // A fresh instance, as at app start: it reads the toggles when made.
        Constructor<WebUtils> make = WebUtils.class.getDeclaredConstructor();
        make.setAccessible(true);
        // The toggles and the location are stored before this line, so this instance reads the
        // test config.
        WebUtils webUtils = make.newInstance();

        // The rewrite drops phone, keeps a=1 and adds lat as the string "31.5".
        Uri url = Uri.parse(webUtils.rewriteUrl("https://127.0.0.1/h5/page?phone=139&a=1"));
        assertNull(url.getQueryParameter("phone"));
        assertEquals("1", url.getQueryParameter("a"));
        assertEquals("31.5", url.getQueryParameter("lat"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "139");
        // In bridge params a removed key stays present with an empty string, and the added lng is
        // a string, not a double.
        webUtils.fillBridgeParams(params);
        assertEquals("", params.get("phone"));
        assertEquals("121.25", params.get("lng"));
    }

    @Test
    public void adaptersWrapPlatformObjects() {
        WebResourceResponse platform = new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
        WebResourceResponseAdapter response = new WebResourceResponseAdapter(platform);
        // The status is written through to the wrapped platform response, and getOrigin returns
        // that same object.
        response.setStatus(404, "Not Found");
        assertEquals(404, platform.getStatusCode());
        assertSame(platform, response.getOrigin());
        String[] proceeded = new String[1];
        ClientCertRequestAdapter cert = new ClientCertRequestAdapter(new ClientCertRequest() {
            public String[] getKeyTypes() { return new String[]{"RSA"}; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "127.0.0.1"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey k, X509Certificate[] c) { proceeded[0] = "proceed"; }
            public void ignore() { proceeded[0] = "ignore"; }
            public void cancel() { proceeded[0] = "cancel"; }
        });
        assertEquals("127.0.0.1:443", cert.getHost() + ":" + cert.getPort());
        // useCredentials maps to the platform proceed, and its null key and null chain are passed
        // on without a check here.
        cert.useCredentials(null, null);
        assertEquals("proceed", proceeded[0]);
    }
}
