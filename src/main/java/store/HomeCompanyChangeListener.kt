/*
 * Callbacks for changes to the stored home and company places, with separate calls for a place
 * that is set and one that is cleared.
 */
package store

import com.sdk.poibase.model.RpcPoi

interface HomeCompanyChangeListener {
    fun onHomeChanged(home: RpcPoi?)

    fun onHomeCleared()

    fun onCompanyChanged(company: RpcPoi?)

    fun onCompanyCleared()

    fun onHomeCompanyChanged(home: RpcPoi?, company: RpcPoi?)

    fun onPoiCleared()
}
