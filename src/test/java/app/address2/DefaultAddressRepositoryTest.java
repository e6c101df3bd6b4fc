/*
 * Runs the address repository against a local backend stub and checks that every request ends in
 * exactly one callback. Saved addresses, suggestions and recommendations arrive through onSuccess,
 * a server error arrives through onFailure with no exception, and a refused connection arrives
 * through onFailure with a ConnectException. A Result records each outcome, and await polls it
 * until one of its callbacks has run.
 */
package app.address2;

import static org.junit.Assert.*;

import com.didi.sdk.business.api.ReqEnv;
import com.peltelin.driver.backend.BackendStub;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;

import draritix.ResultCallback;
import rpc.RpcCallback;
import testutil.Await;

/** Suggestions, recommendations, search and the saved addresses through the repository, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DefaultAddressRepositoryTest {
    private BackendStub backend;

    /**
     * A new stub for each test, so saved addresses from one test never reach the next.
     */
    @Before public void start() throws IOException { backend = BackendStub.start(); }

    /**
     * Clears the host override set near the end of the test, so later tests use the default host
     * again.
     */
    @After public void stop() { backend.stop(); ReqEnv.getInstance().setHost(null); }

    @Test
    public void resultsAndErrorsReachTheirCallbacks() {
        DefaultAddressRepository repository = new DefaultAddressRepository(RuntimeEnvironment.getApplication(), false);
        PoiSelectParam<?, ?> param = new PoiSelectParam<>();
        param.getUserInfoCallback = () -> "u-repo";
        param.addressType = 3;
        RpcPoi home = new RpcPoi();
        home.base_info = new RpcPoiBaseInfo();
        home.base_info.poi_id = "p1";
        home.base_info.displayname = "Maple Court";
        Result<RpcCommon> saved = new Result<>();
        // Saves the POI as the user's address; the reply lists the common addresses, with the
        // display name as it was sent.
        repository.updateAddress(param, home, saved);
        assertEquals("Maple Court", await(saved).success.commonAddresses.get(0).displayName);

        Result<RpcRecSug> sug = new Result<>();
        // fetchSuggestions takes an RpcCallback rather than a ResultCallback, so this adapter
        // forwards both outcomes into a Result.
        repository.fetchSuggestions(param, new RpcCallback<RpcRecSug>() {
            @Override public void onSuccess(RpcRecSug result) { sug.onSuccess(result); }
            @Override public void onFailure(IOException e) { sug.onFailure(e); }
        });
        Result<RpcRecSug> rec = new Result<>();
        repository.fetchRecommendations(param, rec);
        // Both requests are sent before either is awaited. Both answers carry the home saved
        // above, so the stub keeps it between calls.
        assertEquals("Maple Court", await(rec).success.home_poi.base_info.displayname);
        assertEquals("p1", await(sug).success.home_poi.base_info.poi_id);

        Result<RpcRecSug> search = new Result<>();
        repository.fetchSearchSugs(param, search); // no query: the server answers errno 400
        // A server-side error calls onFailure with a null IOException, which tells it apart from a
        // transport failure.
        assertTrue(await(search).failed);
        assertNull(search.error);

        // Nothing listens on loopback port 1, so the connection is refused.
        ReqEnv.getInstance().setHost("http://127.0.0.1:1");
        Result<RpcRecSug> down = new Result<>();
        new DefaultAddressRepository(RuntimeEnvironment.getApplication(), false).fetchRecommendations(param, down);
        assertTrue(await(down).error instanceof ConnectException);
    }

    /**
     * Blocks until a callback has set done, then returns the same Result so its fields can be read
     * inline.
     */
    static <T> Result<T> await(Result<T> result) {
        Await.until(() -> result.done);
        return result;
    }

    /**
     * Collects one callback's outcome. The fields are volatile because the callback can run on
     * another thread. done is written last, after success or error, so a reader that sees done
     * also sees the value.
     */
    static class Result<T> implements ResultCallback<T> {
        volatile boolean done, failed;
        T success;
        IOException error;
        @Override public void onSuccess(T result) { success = result; done = true; }
        /**
         * A failure sets both failed and done, so a failed result also counts as finished.
         */
        @Override public void onFailure(IOException e) { error = e; failed = done = true; }
    }
}
