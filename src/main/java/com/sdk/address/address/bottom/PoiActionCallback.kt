package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/**
 * A row's action finished: the poi was deleted or reported and leaves the list.
 */
interface PoiActionCallback {
    fun onPoiRemoved(removed: RpcPoi?)
}
