/*
 * Sends two pay-info requests through HttpManager with one shared callback: one to the pay host
 * served by the local backend, one to a path under it that is not served. The calls answer
 * asynchronously, so the test polls until both answers are in and then picks each out by type, as
 * their order is not fixed. HttpCallback parses a success into UniversalPayParams and passes a
 * failed call to onFail as an Error holding the HTTP status.
 */
package com.kf.universal.base.http;

import static org.junit.Assert.*;

import android.content.Context;
import com.didi.sdk.business.api.ReqEnv;
import com.kf.universal.base.http.callback.HttpCallback;
import com.kf.universal.base.http.callback.PayServiceCallback;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.open.param.UniversalPayParams;
import com.peltelin.driver.backend.BackendStub;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.Await;

/** A pay request through HttpManager and HttpCallback to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    @Test
    public void payRequestParsesIntoItsResultOrAnError() throws Exception {
        BackendStub backend = BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        UniversalPayParams params = new UniversalPayParams();
        // The manager is built with these params, and the parsed reply is expected to carry the
        // same oid back.
        params.oid = "order-9";
        HttpManager manager = new HttpManager(context, params, ReqEnv.getInstance().getPayHost());
        // The callbacks run off the test thread; the test reads this list only after Await has
        // seen both entries.
        List<Object> answers = new ArrayList<>();
        PayServiceCallback<UniversalPayParams> callback = new PayServiceCallback<UniversalPayParams>() {
            public void onSuccess(UniversalPayParams result) { answers.add(result); }
            public void onFail(Error error) { answers.add(error); }
        };
        manager.createService(UniversalPayService.class).getPayInfo(
                manager.buildRequest(Collections.singletonMap("source", 1)),
                new HttpCallback<>(context, UniversalPayParams.class, callback));
        // Appending /nowhere to the pay host gives a base the backend does not answer, which must
        // come back as an Error.
        HttpManager elsewhere = new HttpManager(context, params, ReqEnv.getInstance().getPayHost() + "/nowhere");
        elsewhere.createService(UniversalPayService.class).getPayInfo(
                elsewhere.buildRequest(null), new HttpCallback<>(context, UniversalPayParams.class, callback));
        Await.until(() -> answers.size() == 2);
        backend.stop();
        UniversalPayParams result = (UniversalPayParams) answers.stream().filter(a -> a instanceof UniversalPayParams).findFirst().get();
        assertEquals("order-9", result.oid);
        assertEquals(3, result.orderStatus);
        Error error = (Error) answers.stream().filter(a -> a instanceof Error).findFirst().get();
        // The missing path surfaces as code 404 on the Error, not as a thrown exception.
        assertEquals(404, error.code);
    }
}
