package common;

import com.sdk.poibase.model.common.RpcCommon;

/**
 * Reply of the common-address calls: errno, errmsg and the user's saved addresses.
 */
public class CommonAddressResponse extends RpcCommon {
}
