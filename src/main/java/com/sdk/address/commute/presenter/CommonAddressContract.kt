/*
 * Contract between the common-address presenter and the section it updates. View2 turns each View
 * call into the section's own update methods. A section implementing View2 therefore writes only
 * those five methods plus showLoading, hideLoading and isFinishing.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

interface CommonAddressContract {

    /** What the presenter drives. */
    interface View {
        val isFinishing: Boolean

        fun showLoading(cancelable: Boolean)

        fun hideLoading()

        fun setHomeCompanySwitch(on: Boolean)

        fun showCommonAddressResult(success: Boolean)

        fun clearCommonAddresses()

        fun setHomeAddress(poi: RpcCommonPoi?)

        fun setCompanyAddress(poi: RpcCommonPoi?)
    }

    /** The section's own updates; the presenter's calls land on them. */
    interface View2 : View {
        fun updateBackupServerSwitch2(switch: Boolean)

        fun updateHomeView2(poi: RpcCommonPoi?)

        fun updateCompanyView2(poi: RpcCommonPoi?)

        fun refresh()

        fun onSwitchChanged(switch: Boolean)

        /**
         * Redraws the switch first and then reports the change, so onSwitchChanged runs with the
         * row already showing the new state.
         */
        override fun setHomeCompanySwitch(on: Boolean) {
            updateBackupServerSwitch2(on)
            onSwitchChanged(on)
        }

        override fun setHomeAddress(poi: RpcCommonPoi?) = updateHomeView2(poi)

        override fun setCompanyAddress(poi: RpcCommonPoi?) = updateCompanyView2(poi)

        /**
         * Clearing is the same as setting both rows to null.
         */
        override fun clearCommonAddresses() {
            updateHomeView2(null)
            updateCompanyView2(null)
        }

        /**
         * A failed result changes nothing here; only success calls refresh.
         */
        override fun showCommonAddressResult(success: Boolean) {
            if (success) refresh()
        }
    }

    interface Presenter {
        fun getCommonAddress()

        fun deleteHomeCompany(addressType: Int)

        fun goToSelectPoi(activity: Activity, addressType: Int, isHomeAndCompanySet: Boolean, toastTextRes: Int)

        fun syncCommonAddress(isOn: Boolean)

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
