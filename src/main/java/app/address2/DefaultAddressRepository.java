/*
 * Implements the address repository by sending each request to one of two backends: a POI SDK
 * object for suggestions, recommendations, search and POI submission, and a common-address service
 * for the user's saved addresses. Several requests first overwrite the request's current address
 * with the last effective device location, keeping the old city id and name, and then forward it.
 * Results come back asynchronously through wrapped callbacks. Recommendation and search results go
 * through handlers inherited from the base repository, and saved-address reads and updates pass on
 * the service's per-uid cached data once the request succeeds.
 */
package app.address2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.util.ToastHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.sdk.address.R;
import com.sdk.address.util.AddressErrorUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

import common.CommonAddressListener;
import common.CommonAddressResponse;
import common.CommonAddressService;
import draritix.PoiSdk;
import draritix.PoiSdkFactory;
import draritix.ResultCallback;
import rpc.RpcCallback;

public class DefaultAddressRepository extends BaseAddressRepository implements AddressRepository {
    /**
     * Created in the constructor from PoiSdkFactory; serves suggestions, recommendations, search
     * suggestions, POI recommendations, POI submission, and the home/company lookup in
     * loadCommonAddresses.
     */
    public PoiSdk suggestService;
    public final String addressKey = "ADDRESS";
    /**
     * Handles saved-address requests and also answers cache reads by uid, both asynchronously here
     * and synchronously in getCommonAddress.
     */
    public CommonAddressService addressService;
    /**
     * Kept for location lookups in fillCurrentLocation; the same context is also handed to the
     * base class.
     */
    public final Context appContext;

    /**
     * The brazil flag is passed to PoiSdkFactory.create as its environment flag.
     */
    public DefaultAddressRepository(Context context, boolean brazil) {
        super(context);
        appContext = context;
        suggestService = PoiSdkFactory.create(context, brazil);
        // The common-address service comes from a static getInstance rather than being built here.
        addressService = CommonAddressService.getInstance(context);
    }

    /**
     * Forwards the param unchanged, with no location fill, and relays success or failure; with a
     * null callback the result is dropped.
     */
    @Override
    public void fetchSuggestions(PoiSelectParam selectParam, final RpcCallback<RpcRecSug> callback) {
        suggestService.requestSuggestions(selectParam, new RpcCallback<RpcRecSug>() {

            @Override
            public void onSuccess(RpcRecSug recSug) {
                if (callback != null) {
                    callback.onSuccess(recSug);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    // 有有效定位时，用定位经纬度替换当前地址，并保留原有的城市信息
    private void fillCurrentLocation(PoiSelectParam selectParam) {
        // With no context, or with a last known location that is missing or not effective,
        // currentAddress is left as it was.
        if (appContext != null) {
            DIDILocation location = DIDILocationManager.getInstance(appContext).getLastKnownLocation();
            if (location != null && location.isEffective()) {
                // A new object replaces the old one instead of editing it, so only lat, lng, city
                // id and city name survive; an old address with a name and city id 1 becomes one
                // holding just the device coordinates and city id 1.
                RpcPoiBaseInfo currentAddress = new RpcPoiBaseInfo();
                currentAddress.lat = location.getLatitude();
                currentAddress.lng = location.getLongitude();
                // When there was no previous current address, the city fields keep their defaults.
                if (selectParam.currentAddress != null) {
                    currentAddress.city_id = selectParam.currentAddress.city_id;
                    currentAddress.city_name = selectParam.currentAddress.city_name;
                }
                // This mutates the caller's param, so the callbacks below, which read selectParam
                // later, see the filled location.
                selectParam.currentAddress = currentAddress;
            }
        }
    }

    /**
     * Returns without touching the callback when the param or the SDK is null, so a caller waiting
     * on it gets no signal.
     */
    @Override
    public void fetchRecommendations(final PoiSelectParam selectParam, final ResultCallback<RpcRecSug> callback) {
        if (selectParam == null || suggestService == null) {
            return;
        }
        fillCurrentLocation(selectParam);
        suggestService.requestRecommendations(selectParam, new RpcCallback<RpcRecSug>() {

            @Override
            public void onSuccess(RpcRecSug recSug) {
                // Address type, city id and request source are read from selectParam when the
                // response arrives, and they go to the inherited handler together with the
                // callback.
                handleRecommendResult(recSug, selectParam.addressType, selectParam.city_id, getRequestSource(selectParam),
                        callback);
            }

            @Override
            public void onFailure(IOException e) {
                handleRecommendError(
                        selectParam.addressType, selectParam.city_id, getRequestSource(selectParam),
                        callback, e);
            }
        });
    }

    /**
     * selectParam is not null-checked here; it is annotated as required.
     */
    @Override
    public void fetchCommonAddresses(@NonNull final PoiSelectParam<?, ?> selectParam, @Nullable final ResultCallback<RpcCommon> callback) {
        addressService.requestCommonAddresses(selectParam, new CommonAddressListener() {
            @Override
            public void onSuccess(CommonAddressResponse response) {
                // The response object itself is not passed on: the result is the cached common
                // data for the uid from getUserInfoCallback, or null when the param has no
                // user-info callback.
                RpcCommon rpcCommon = null;
                if (selectParam.getUserInfoCallback != null) {
                    rpcCommon = addressService.getCachedCommon(selectParam.getUserInfoCallback.getUid());
                }
                if (callback != null) {
                    callback.onSuccess(rpcCommon);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void reportPoiSelected(PoiSelectParam selectParam, RpcPoi rpcPoi, ResultCallback<String> callback) {

    }

    /**
     * Follows the same pattern as fetchRecommendations, but both the result handler and the error
     * handler also receive the query text.
     */
    @Override
    public void fetchSearchSugs(final PoiSelectParam selectParam, final ResultCallback<RpcRecSug> callback) {
        if (selectParam == null || suggestService == null) {
            return;
        }
        fillCurrentLocation(selectParam);
        suggestService.requestSearchSuggestions(selectParam, new RpcCallback<RpcRecSug>() {

            @Override
            public void onSuccess(RpcRecSug recSug) {
                handleSearchResult(recSug, selectParam.addressType, selectParam.city_id, getRequestSource(selectParam),
                        selectParam.query, callback);
            }

            @Override
            public void onFailure(IOException e) {
                handleSearchError(
                        selectParam.addressType, selectParam.city_id, getRequestSource(selectParam),
                        callback, e, selectParam.query);
            }
        });
    }

    @Override
    public void fetchPoiRecommend(PoiSelectParam selectParam, RpcPoi inputPoi, final ResultCallback<RpcRecSug> callback) {
        // An input POI is also required; any missing input returns silently and the callback is
        // never called.
        if (selectParam == null || inputPoi == null || suggestService == null) {
            return;
        }
        fillCurrentLocation(selectParam);
        suggestService.requestPoiRecommendations(selectParam, inputPoi, new RpcCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug recSug) {
                if (callback != null) {
                    callback.onSuccess(recSug);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Unlike the other requests, this one does no location fill; only a null param stops it.
     */
    @Override
    public void submitAddress(PoiSelectParam selectParam, boolean synced, final ResultCallback<HttpResultBase> callback) {
        if (selectParam == null) {
            return;
        }
        addressService.submitCommonAddress(selectParam, synced, new CommonAddressListener() {
            @Override
            public void onSuccess(CommonAddressResponse response) {
                if (callback != null) {
                    // Any response is reported through onSuccess, with only errno and errmsg
                    // copied, so the caller must inspect errno to tell whether the server accepted
                    // the address.
                    HttpResultBase httpResultBase = new HttpResultBase();
                    httpResultBase.errno = response.errno;
                    httpResultBase.errmsg = response.errmsg;
                    callback.onSuccess(httpResultBase);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void submitPoi(PoiSelectParam selectParam, final RpcPoi rpcPoi, final ResultCallback<HttpResultBase> callback) {
        // There are no null checks here, so a null param or POI goes straight to the SDK.
        suggestService.submitPoi(selectParam, rpcPoi, new RpcCallback<HttpResultBase>() {

            @Override
            public void onSuccess(HttpResultBase httpResultBase) {
                if (callback != null) {
                    callback.onSuccess(httpResultBase);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void updateAddress(final PoiSelectParam selectParam, RpcPoi poi, final ResultCallback<RpcCommon> callback) {
        if (selectParam == null) {
            return;
        }
        fillCurrentLocation(selectParam);
        addressService.updateCommonAddress(selectParam, poi, new CommonAddressListener() {
            @Override
            public void onSuccess(CommonAddressResponse response) {
                // A toastTextRes of 0 means none was set, so the default success string is shown;
                // any other value is used as the string resource.
                ToastHelper.showToast(getContext(), selectParam.toastTextRes == 0 ?
                                R.string.poi_one_address_update_address_succ : selectParam.toastTextRes);
                // As in fetchCommonAddresses, the result is read from the service cache by uid
                // rather than taken from the response.
                RpcCommon result = selectParam.getUserInfoCallback == null ? null
                        : addressService.getCachedCommon(selectParam.getUserInfoCallback.getUid());
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(IOException e) {
                // The toast depends on whether AddressErrorUtil classes the exception as a network
                // error; the callback still receives the original exception.
                if (AddressErrorUtil.isNetworkError(e)) {
                    ToastHelper.showToast(getContext(),
                            R.string.poi_one_address_error_net);
                } else {
                    ToastHelper.showToast(
                            getContext(),
                            R.string.poi_one_address_error_message);
                }
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Builds saved-address data from a suggestion request instead of the common-address service,
     * using its home and company POIs.
     */
    @Override
    public void loadCommonAddresses(PoiSelectParam selectParam, final ResultCallback<RpcCommon> callback) {
        if (selectParam == null || suggestService == null) {
            return;
        }
        fillCurrentLocation(selectParam);
        suggestService.requestSuggestions(selectParam, new RpcCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug sug) {
                // A null callback ends the handler before any conversion work is done.
                if (callback == null) {
                    return;
                }
                // A null response is passed on as a null result rather than as a failure.
                if (sug == null) {
                    callback.onSuccess(null);
                    return;
                }
                RpcCommon commonResult = new RpcCommon();
                commonResult.commonAddresses = new ArrayList<>();
                // Home comes first, then company; when neither converts, the callback gets an
                // RpcCommon with an empty list rather than null.
                RpcCommonPoi nearbyHomePoi = com.sdk.address.util.AddressUtil.toCommonPoi(sug.home_poi);
                if (nearbyHomePoi != null) {
                    // The converted POI's name is replaced by the localized label, and type 3 is
                    // set for home and type 4 for company.
                    nearbyHomePoi.name = getContext().getString(R.string.poi_one_address_home);
                    nearbyHomePoi.type = 3;
                    commonResult.commonAddresses.add(nearbyHomePoi);
                }
                RpcCommonPoi nearbyCompanyPoi = com.sdk.address.util.AddressUtil.toCommonPoi(sug.company_poi);
                if (nearbyCompanyPoi != null) {
                    nearbyCompanyPoi.name = getContext().getString(R.string.poi_one_address_company);
                    nearbyCompanyPoi.type = 4;
                    commonResult.commonAddresses.add(nearbyCompanyPoi);
                }
                callback.onSuccess(commonResult);
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Reads the cache synchronously and sends no request; it returns whatever the service
     * currently holds for this uid.
     */
    @Override
    public RpcCommon getCommonAddress(String uid) {
        return addressService.getCachedCommon(uid);
    }
}
