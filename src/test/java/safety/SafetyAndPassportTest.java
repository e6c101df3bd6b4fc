package safety;

import static org.junit.Assert.*;

import android.content.Context;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.foundation.passport.LocationProvider;
import com.didi.sdk.foundation.passport.LoggerProvider;
import com.didi.sdk.foundation.passport.ReqEnvProvider;
import com.didi.sdk.foundation.passport.ToastServiceProvider;
import com.didi.sdk.foundation.passport.WebServiceProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import safetyweb.SafetyWebHelper;

/** The passport's providers and the safety SDK's start-up, as the app gives them. */
@RunWith(RobolectricTestRunner.class)
public class SafetyAndPassportTest {
    @Test
    public void passportProvidersHandOutTheAppsServices() {
        assertSame(LocService.getInstance(), LocationProvider.INSTANCE.invoke());
        assertSame(Logger2.instance(), LoggerProvider.INSTANCE.invoke());
        assertSame(ReqEnv.instance(), ReqEnvProvider.INSTANCE.invoke());
        assertSame(ToastService.instance, ToastServiceProvider.INSTANCE.invoke());
        assertSame(BusinessRouter.instance, WebServiceProvider.INSTANCE.invoke());
    }

    @Test
    public void safetySdkStartsWithTheAppsDataAndTips() {
        Context context = RuntimeEnvironment.getApplication();
        SafetyGodInitHelper.init(context);
        assertTrue(SafetyWebHelper.isStarted());
        assertEquals(4, SafetyWebHelper.getStyle());
        assertEquals("", SafetyWebHelper.getProvider().getToken());
        assertEquals(LocService.getInstance().getLatitude(), SafetyWebHelper.getProvider().getLat(), 0);
        assertEquals(context.getString(com.peltelin.driver.R.string.hh_camera_permission_tips_window_content), SafetyWebHelper.getTips());
        assertNotNull(SafetyWebHelper.getListener());
    }
}
