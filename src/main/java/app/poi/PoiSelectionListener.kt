/*
 * Two-callback interface: one receives a selected RpcPoi, the other carries a reset signal without
 * any arguments.
 */
package app.poi

import com.sdk.poibase.model.RpcPoi

interface PoiSelectionListener {
    fun onPoiSelected(address: RpcPoi)

    fun onReset()
}
