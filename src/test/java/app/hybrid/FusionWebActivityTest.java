/*
 * Opens a page through the business router and checks that it lands in FusionWebActivity, which
 * loads the URL into its FusionWebView. It then checks the view's merged settings: the extra
 * request header, the user agent suffix, URL-hook matching built from a stored whitelist, and the
 * cacheable MIME types.
 */
package app.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import app.fusion.FusionSettingSupervisor;
import com.didi.onehybrid.container.FusionWebActivity;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.onehybrid.container.FusionWebView;
import fusion.constants.FusionConstantsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page opened through the router shows in the container, with the engine's and the app's settings merged. */
@RunWith(RobolectricTestRunner.class)
public class FusionWebActivityTest {
    @Test
    public void opensPageWithMergedSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The whitelist is a comma list with a space and a trailing comma. weixin: still matches
        // below, so entries are trimmed before matching.
        app.getSharedPreferences("config_store", Context.MODE_PRIVATE).edit()
                .putString("fusion_url_protocol_hook.whitelist_android", "tel:, weixin:,").commit();
        // Installs the hybrid setup first, so that openH5 has a handler and the view reads the
        // stored settings.
        HybridSetup.install(app);
        String url = "http://127.0.0.1:1/page.html?a=1";
        // Robolectric records the started intent instead of launching it, so the intent is read
        // back next.
        assertTrue(BusinessRouter.getInstance().openH5(app, url));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FusionWebActivity.class.getName(), opened.getComponent().getClassName());
        FusionWebActivity activity = Robolectric.buildActivity(FusionWebActivity.class, opened).setup().get();
        FusionWebView view = activity.getWebView();
        FusionSettingSupervisor supervisor = view.getSettingSupervisor();

        // The URL is loaded unchanged, query included, and a channel header is sent with it.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("channel"));
        String ua = view.getSettings().getUserAgentString();
        // The user agent has FUSION_UA, a space, the package name and a slash added to it.
        assertTrue(ua.contains(FusionConstantsKt.FUSION_UA + " " + app.getPackageName() + "/"));
        assertTrue(supervisor.isHookUrl("weixin://pay"));
        // A plain http URL is not in the whitelist, so it is not hooked.
        assertFalse(supervisor.isHookUrl("http://127.0.0.1/any"));
        assertTrue(supervisor.isCacheMimeType("application/json"));
        // The cache types include the app's JSON and the engine's CSS, which shows that the two
        // lists are merged.
        assertTrue(supervisor.getCacheMimeTypes().contains("text/css"));
    }
}
