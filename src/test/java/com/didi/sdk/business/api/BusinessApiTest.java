package com.didi.sdk.business.api;

import static org.junit.Assert.*;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.backend.BackendStub;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

/** The business API as the Application sets it up. */
@RunWith(RobolectricTestRunner.class)
public class BusinessApiTest {
    @Test
    public void errorReplyReachesOnReceiveError() throws Exception {
        BackendStub backend = BackendStub.start();
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetRequestManager.getInstance().request(new NetParam.Builder().api("dNoSuchApi").build(),
                new NetRequestCallback<BaseNetResponse>() {
                    @Override
                    public void onReceiveError(String url, BaseNetResponse response) {
                        error.set(response);
                    }
                });
        Await.until(() -> error.get() != null);
        backend.stop();
        assertEquals(Integer.valueOf(404), error.get().errno);
    }
}
