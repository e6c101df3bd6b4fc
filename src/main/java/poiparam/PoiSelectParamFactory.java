/*
 * Copies the request fields of an address page into a new PoiSelectParam. Fields that are not set
 * here keep PoiSelectParam's own defaults.
 */
package poiparam;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

/**
 * Builds the POI request params of an address page from the page's own params.
 */
public class PoiSelectParamFactory {
    public static PoiSelectParam<?, ?> create(AddressParam<?, ?> addressParam) {
        PoiSelectParam<?, ?> param = new PoiSelectParam<>();
        param.addressType = addressParam.addressType;
        param.productid = addressParam.productid;
        param.callerId = addressParam.callerId;
        param.entrancePageId = addressParam.entrancePageId;
        param.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        param.isGlobalRequest = addressParam.isGlobalRequest;
        // The same object is shared, so later changes to it show in both params.
        param.currentAddress = addressParam.currentAddress;
        // city_id is taken only when a current address exists; otherwise it keeps its default.
        if (addressParam.currentAddress != null) {
            param.city_id = addressParam.currentAddress.city_id;
        }
        param.getUserInfoCallback = addressParam.getUserInfoCallback;
        return param;
    }
}
