/*
 * Drives MapVendorSelector with contexts that claim other package names and with toggle entries
 * written into preferences. It checks the chosen map vendor, whether tiles show and the navi
 * feature text. The defaults are asserted first and the toggles are written only afterwards, so
 * the order of the asserts matters.
 */
package app.map.vendor;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapVendorSelectorTest {

    /**
     * Overriding getApplicationContext to return the wrapper keeps the fake package name in force
     * even if the selector switches to the application context first.
     */
    private static Context app(String pkg) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return pkg;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
    }

    /**
     * commit writes synchronously, so the selector sees the entry on its very next read. The value
     * is the toggle JSON, with allow and optional params.
     */
    private static void toggle(String name, String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apollo_toggles", 0).edit().putString(name, json).commit();
    }

    @Test
    public void choosesTheVendorFromTheRequestThePackageAndTheToggles() {
        Context self = RuntimeEnvironment.getApplication();
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, self));
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, self));

        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.DMAP_ONLY, app(MapVendorSelector.psngerPackage)));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app(MapVendorSelector.psngerPackage)));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.DIDI, app("com.example.didiglobal.x")));
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app(MapVendorSelector.demoPackage)));

        // Before any toggle, the gsui package gets the same vendor that a null request gets. Once
        // newMapTypeToggle is written below, the same request yields a third vendor.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app(MapVendorSelector.gsuiPackage)));
        assertFalse(MapVendorSelector.shouldShowGoogleTiles(app(MapVendorSelector.psngerPackage)));
        assertEquals("", MapVendorSelector.getNaviFeatureText());
        toggle(MapVendorSelector.newMapTypeToggle, "{\"allow\":true}");
        toggle(MapVendorSelector.hawaiiGoogleTileToggle, "{\"allow\":true}");
        toggle(MapVendorSelector.hwiNaviFeatureToggle, "{\"allow\":true,\"params\":{\"NAVI_FEATURE\":\"lane\"}}");
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app(MapVendorSelector.gsuiPackage)));
        assertTrue(MapVendorSelector.shouldShowGoogleTiles(app(MapVendorSelector.psngerPackage)));
        assertFalse(MapVendorSelector.shouldShowGoogleTiles(self));
        assertEquals("lane", MapVendorSelector.getNaviFeatureText());
    }
}
