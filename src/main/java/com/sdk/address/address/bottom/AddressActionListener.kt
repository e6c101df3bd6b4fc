/*
 * Callback contract through which an address row reports a tap, a delete request or a wrong-data
 * report.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface AddressActionListener {
    fun onItemClick(isRec: Boolean, addr: RpcPoi, track: RpcRecSug.Track?, index: Int, rank: Int)

    fun onDeleteAddress(addr: RpcPoi)

    fun onReportWrong(addr: RpcPoi, callback: PoiActionCallback?)

}
