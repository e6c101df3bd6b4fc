/*
 * Sends the common-address requests to the POI RPC service and caches every errno 0 reply per uid.
 * Each request builds its parameter map from a PoiSelectParam through PoiSdkProvider and gets a
 * fresh service. It passes an Answer that caches the reply, runs its saved hook, then forwards to
 * the caller's listener. updateCommonAddress overrides that hook to write the local store.
 * getCachedCommon and setHomeCompanySwitch read and patch the cache from outside, as
 * CommonAddressSync does.
 */
package common;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import draritix.PoiRpcService;
import draritix.PoiSdkProvider;
import store.CommonAddressStore;

/**
 * The user's saved home and company on the POI server. Each answer is kept per uid, so pages read
 * the latest list without asking again.
 */
public class CommonAddressService {
    /**
     * volatile, so a thread that sees a non-null instance in getInstance also sees it fully built.
     */
    private static volatile CommonAddressService instance;

    private final Context appContext;
    /**
     * ConcurrentHashMap takes no null key, so getCachedCommon and Answer check the uid before
     * touching it.
     */
    private final Map<String, RpcCommon> cache = new ConcurrentHashMap<>();

    private CommonAddressService(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is kept; later ones are ignored.
     */
    public static CommonAddressService getInstance(Context context) {
        if (instance == null) {
            synchronized (CommonAddressService.class) {
                // Checked again under the lock, so threads that passed the first check together
                // build only one instance.
                if (instance == null) {
                    instance = new CommonAddressService(context);
                }
            }
        }
        return instance;
    }

    public void requestCommonAddresses(PoiSelectParam<?, ?> param, CommonAddressListener listener) {
        service().getCommon(PoiSdkProvider.params(param), new Answer(param, listener));
    }

    /** Turns the server backup of home and company on or off. */
    public void submitCommonAddress(PoiSelectParam<?, ?> param, boolean synced, CommonAddressListener listener) {
        Map<String, Object> params = PoiSdkProvider.params(param);
        // synced true sends switch=1; false sends 0.
        params.put("switch", synced ? 1 : 0);
        service().setCommonSwitch(params, new Answer(param, listener));
    }

    /** Saves poi as the param's address type (3 home, 4 company); a null poi deletes it. */
    public void updateCommonAddress(final PoiSelectParam<?, ?> param, final RpcPoi poi, CommonAddressListener listener) {
        service().updateCommon(PoiSdkProvider.withPoi(PoiSdkProvider.params(param), poi), new Answer(param, listener) {
            @Override
            void saved() {
                // Runs only after an errno 0 reply, so a failed or rejected update leaves the
                // local store as it was.
                CommonAddressStore.getInstance(appContext).getPreference().setPoi(param.addressType, poi);
            }
        });
    }

    /** Made per call, so it follows the host setting. */
    private PoiRpcService service() {
        return PoiSdkProvider.newService(appContext);
    }

    public RpcCommon getCachedCommon(String uid) {
        return uid == null ? null : cache.get(uid);
    }

    /** Brings the kept switch of uid in line with the server's. */
    public void setHomeCompanySwitch(String uid, int switchOn) {
        // Changes the cached object in place, so a reference taken earlier from getCachedCommon
        // shows the new value. With no cached reply, nothing changes.
        RpcCommon common = cache.get(uid);
        if (common != null) {
            common.homeCompanySwitch = switchOn;
        }
    }

    /** Keeps an answer with errno 0 for the param's uid; server errors reach onSuccess with their errno. */
    private class Answer implements RpcService.Callback<CommonAddressResponse> {
        private final PoiSelectParam<?, ?> param;
        private final CommonAddressListener listener;

        Answer(PoiSelectParam<?, ?> param, CommonAddressListener listener) {
            this.param = param;
            this.listener = listener;
        }

        /**
         * Empty hook; the anonymous subclass in updateCommonAddress fills it.
         */
        void saved() {
        }

        @Override
        public void onSuccess(CommonAddressResponse response) {
            if (response == null) {
                // A null reply is turned into a failure, so listeners never get a null response.
                listener.onFailure(new IOException("empty reply"));
                return;
            }
            if (response.errno == 0) {
                // A missing callback or uid skips the cache but still runs saved.
                if (param.getUserInfoCallback != null && param.getUserInfoCallback.getUid() != null) {
                    cache.put(param.getUserInfoCallback.getUid(), response);
                }
                saved();
            }
            // Called last, so the listener can already read this reply through getCachedCommon.
            listener.onSuccess(response);
        }

        @Override
        public void onFailure(IOException e) {
            listener.onFailure(e);
        }
    }
}
