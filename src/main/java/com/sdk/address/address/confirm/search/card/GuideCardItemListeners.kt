package com.sdk.address.address.confirm.search.card

import com.sdk.poibase.model.RpcPoi

interface GuideCardItemListeners {
    interface ItemClickListener {
        fun onItemClick(poi: RpcPoi?)
    }
}
