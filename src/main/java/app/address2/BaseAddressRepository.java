/*
 * Base class that address repositories extend to keep their Context and to turn raw recommendation
 * and search replies into ResultCallback calls. Result handlers log at debug level and then run
 * deliver. Error handlers log at warning level with the exception and pass it on unchanged. A null
 * callback is accepted everywhere: the log line is still written and nothing else happens.
 */
package app.address2;

import android.content.Context;
import android.util.Log;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

import draritix.ResultCallback;

/**
 * Shared result handling of the address repositories: a reply with errno 0 reaches onSuccess, a
 * server error reaches onFailure with no exception, a failed call with its exception.
 */
public abstract class BaseAddressRepository {
    private static final String TAG = "AddressRepository";
    private final Context context;

    public BaseAddressRepository(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The page that asked, for the logs: the entrance page, else the caller. */
    public String getRequestSource(PoiSelectParam selectParam) {
        // Example: entrancePageId null and callerId "home" gives "home"; if both are null the
        // result is null, and the logs read "from null".
        return selectParam.entrancePageId != null ? selectParam.entrancePageId : selectParam.callerId;
    }

    public void handleRecommendResult(RpcRecSug recSug, int addressType, int cityId, String source,
            ResultCallback<RpcRecSug> callback) {
        Log.d(TAG, "recommend type=" + addressType + " city=" + cityId + " from " + source);
        // The type, city and source only shape the log line; delivery is the same as for search
        // results.
        deliver(recSug, callback);
    }

    public void handleRecommendError(int addressType, int cityId, String source,
            ResultCallback<RpcRecSug> callback, IOException e) {
        Log.w(TAG, "recommend failed type=" + addressType + " city=" + cityId + " from " + source, e);
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    public void handleSearchResult(RpcRecSug recSug, int addressType, int cityId, String source, String query,
            ResultCallback<RpcRecSug> callback) {
        Log.d(TAG, "search '" + query + "' type=" + addressType + " city=" + cityId + " from " + source);
        // The query is written into the log as given.
        deliver(recSug, callback);
    }

    /**
     * The parameter order differs from handleRecommendError: here the exception comes before the
     * query.
     */
    public void handleSearchError(int addressType, int cityId, String source, ResultCallback<RpcRecSug> callback,
            IOException e, String query) {
        Log.w(TAG, "search '" + query + "' failed type=" + addressType + " city=" + cityId + " from " + source, e);
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    /**
     * Example: errno 0 goes to onSuccess, while errno 1001 or a null reply both go to
     * onFailure(null), so a missing reply cannot be told apart from a server error.
     */
    private static void deliver(RpcRecSug recSug, ResultCallback<RpcRecSug> callback) {
        if (callback == null) {
            return;
        }
        if (recSug != null && recSug.errno == 0) {
            callback.onSuccess(recSug);
        } else {
            callback.onFailure(null);
        }
    }
}
