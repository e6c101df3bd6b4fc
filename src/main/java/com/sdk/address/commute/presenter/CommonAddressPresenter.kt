/*
 * Presents the user's home and company addresses and the home/company sync switch, passing results
 * to a view and sending requests through a repository built from the address param's global flag.
 * Every async callback returns early once the view is finishing. Home (type 3) and company (type
 * 4) reach the view through refreshHomeAndCompany, which clears whichever of the two is missing.
 * Picking a new address opens a POI selector with a request code per type, and onActivityResult
 * then rereads the stored addresses for the user's uid and refreshes both.
 */
package com.sdk.address.commute.presenter

import app.address2.AddressRepository
import app.address2.DefaultAddressRepository
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.annotation.StringRes
import androidx.core.util.valueIterator
import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.util.AddressErrorUtil
import com.sdk.address.util.AddressLog
import com.sdk.address.util.CommonAddressSync
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon
import com.sdk.poibase.model.common.RpcCommonPoi
import draritix.ResultCallback
import poiparam.PoiSelectParamFactory
import poiselector.PoiSelector
import java.io.IOException

class CommonAddressPresenter(
        private val mTargetView: CommonAddressContract.View,
        private val mContext: Context,
        private val mAddressParam: AddressParam<*, *>) : CommonAddressContract.Presenter {

    /**
     * Created once per presenter and shared by the fetch, update, submit and read calls below.
     */
    private val model: AddressRepository = DefaultAddressRepository(mContext, mAddressParam.isGlobalRequest)

    override fun getCommonAddress() {
        AddressLog.d(TAG, "getCommonAddress()")
        model.fetchCommonAddresses(PoiSelectParamFactory.create(mAddressParam), object : ResultCallback<RpcCommon> {
            override fun onSuccess(response: RpcCommon?) {
                AddressLog.d(TAG, "success() homeCompanySwitch== " + response?.homeCompanySwitch + "  commonAddresses size== " + response?.commonAddresses?.size)
                // Callbacks can arrive after the screen closes, so the view is left alone from
                // then on.
                if (mTargetView.isFinishing) return
                // The switch is on only for a non-null response whose homeCompanySwitch is exactly
                // 1; a null response turns it off and also clears both addresses through the
                // refresh.
                mTargetView.setHomeCompanySwitch(response != null && response.homeCompanySwitch == 1)
                refreshHomeAndCompany(response?.commonAddresses)
                mTargetView.showCommonAddressResult(true)
            }

            override fun onFailure(error: IOException?) {
                AddressLog.d(TAG, "failure() Error== $error")
                if (mTargetView.isFinishing) return
                mTargetView.showCommonAddressResult(false)
            }
        })
    }

    override fun deleteHomeCompany(addressType: Int) {
        AddressLog.d(TAG, "deleteHomeCompany() addressType== ${addressType}")
        mTargetView.showLoading(true)
        // The type is set on a clone rather than on mAddressParam, which the other requests keep
        // using.
        val addressParam = mAddressParam.clone()
        addressParam.addressType = addressType
        model.updateAddress(PoiSelectParamFactory.create(addressParam), null, object : ResultCallback<RpcCommon> {
            override fun onSuccess(response: RpcCommon?) {
                AddressLog.d(TAG, "success() response== $response")
                if (mTargetView.isFinishing) return
                // Clearing first means the view ends up showing only what the update response
                // returns.
                mTargetView.clearCommonAddresses()
                refreshHomeAndCompany(response?.commonAddresses)
                mTargetView.hideLoading()
                ToastHelper.showToast(mContext, R.string.infor_delete_success)
            }

            override fun onFailure(error: IOException) {
                AddressLog.d(TAG, "failure() Error: $error")
                if (mTargetView.isFinishing) return
                mTargetView.hideLoading()
                // Network errors get their own toast; any other failure gets the generic message.
                if (AddressErrorUtil.isNetworkError(error)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_message)
                }
            }
        })
    }

    override fun goToSelectPoi(activity: Activity, addressType: Int, isHomeAndCompanySet: Boolean, @StringRes toastTextRes: Int) {
        AddressLog.d(TAG, "goToSelectPoi() addressType== $addressType")
        // Starts from mAddressParam and then adds the target type, the flag as 1 or 0, and the
        // toast resource for the selector.
        val poiSelectParam: PoiSelectParam<*, *> = PoiSelectParamFactory.create(mAddressParam)
        poiSelectParam.addressType = addressType
        poiSelectParam.isHomeAndCompanySet = if (isHomeAndCompanySet) 1 else 0
        poiSelectParam.toastTextRes = toastTextRes
        try {
            poiSelectParam.run {
                entrancePageId = "address"
                showAddressSwitch = false
                commonAddressControlType = CommonAddressControlType.HIDE_COMMON_ADDRESS_VIEW
            }

            val theme = DidiAddressTheme()
            theme.defaultBackgroundColor = activity.resources.getColor(R.color.poi_select_content_view_bg_color)
            theme.enterPageAnim = R.anim.poi_one_address_right_in
            theme.exitPageAnim = R.anim.poi_one_address_right_out

            // The request code comes from getRequestCode, so onActivityResult can tell a home pick
            // from a company pick.
            PoiSelector.create(activity, theme).goToSelectPoi(activity, poiSelectParam, getRequestCode(addressType), true)

        } catch (e: AddressException) {
            // An AddressException is only logged, so the selector simply does not open.
            AddressLog.d(TAG, "goToSelectPoi() Error== $e")
        }
    }

    // Address type 3 is home, 4 is company
    private fun getRequestCode(addressType: Int): Int {
        // For example, 3 maps to 101 and 4 maps to 102; any other type gives 0, which
        // onActivityResult ignores.
        return when (addressType) {
            3 -> HOME_REQUEST_CODE
            4 -> COMPANY_REQUEST_CODE
            else -> 0
        }
    }

    private fun refreshHomeAndCompany(commonAddressList: List<RpcCommonPoi>?) {
        AddressLog.d(TAG, "updateHomeAndCompany() data size== " + commonAddressList?.size)
        // Maps each type to its view setter; each entry is removed once handled, so whatever
        // remains is a type the list did not contain.
        val methodArray = SparseArray<(RpcCommonPoi?) -> Unit>()
        methodArray.append(3, mTargetView::setHomeAddress)
        methodArray.append(4, mTargetView::setCompanyAddress)

        if (!commonAddressList.isNullOrEmpty()) {
            for (addressInfo in commonAddressList) {
                // Types other than 3 and 4 find no setter and are skipped; a repeated type is
                // applied only once because its entry was already deleted.
                val method = methodArray[addressInfo.type]
                method?.invoke(addressInfo)
                methodArray.delete(addressInfo.type)
            }
        }

        AddressLog.d(TAG, "updateHomeAndCompany() methodArray size== " + methodArray.size())

        // Types missing from the result are cleared
        methodArray.valueIterator().forEach {
            // For example, a list holding only a type-3 entry calls setHomeAddress with it and
            // setCompanyAddress with null; a null or empty list passes null to both.
            it.invoke(null)
        }
    }

    override fun syncCommonAddress(isOn: Boolean) {
        AddressLog.d(TAG, "syncCommonAddress() switchOn== $isOn")
        mTargetView.showLoading(true)
        model.submitAddress(PoiSelectParamFactory.create(mAddressParam), isOn, object : ResultCallback<HttpResultBase> {
            override fun onSuccess(result: HttpResultBase?) {
                AddressLog.d(TAG, "success() result== $result")
                // Only errno 0 counts as success; a null result or any other errno goes to
                // onFailure with a null error.
                if (null != result && result.errno == 0) {
                    // This check comes after the errno test, so the failure path runs its own
                    // check.
                    if (mTargetView.isFinishing) return
                    mTargetView.hideLoading()
                    // The switch takes the requested value rather than one read back from the
                    // server.
                    mTargetView.setHomeCompanySwitch(isOn)
                    // Sends the new state as 1 or 0, using CommonAddressSync's own param and uid
                    // rather than mAddressParam.
                    CommonAddressSync.syncHomeAndCompany(CommonAddressSync.getAddressParam(), CommonAddressSync.getUid(), if (isOn) 1 else 0)
                } else {
                    onFailure(null)
                }
            }

            override fun onFailure(error: IOException?) {
                AddressLog.d(TAG, "failure() Error== $error")
                if (mTargetView.isFinishing) return
                mTargetView.hideLoading()
                if (AddressErrorUtil.isNetworkError(error)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    // Non-network failures, including a bad errno, show the backup-failure
                    // message.
                    ToastHelper.showToast(mContext, R.string.backup_server_home_company_fail)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AddressLog.d(TAG, "onActivityResult() requestCode== " + requestCode + "  resultCode== " + resultCode + " data=null? ${(null == data)}")
        // Only OK results carrying data for the two request codes refresh the view; the intent's
        // contents are not read, and the addresses come from the repository for the uid, which may
        // be null.
        if (null != data && Activity.RESULT_OK == resultCode && (COMPANY_REQUEST_CODE == requestCode || HOME_REQUEST_CODE == requestCode)) {
            val commonAddressList = model.getCommonAddress(mAddressParam.getUserInfoCallback?.uid)
            refreshHomeAndCompany(commonAddressList?.commonAddresses)
        }
    }

    companion object {
        private const val TAG = "CommonAddressPresenter"
        /**
         * The two codes must differ so that a result maps back to the right type.
         */
        private const val HOME_REQUEST_CODE = 101
        private const val COMPANY_REQUEST_CODE = 102
    }
}
