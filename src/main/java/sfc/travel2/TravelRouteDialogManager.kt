/*
 * Fetches route data for a travel id and shows it in a single route dialog on the current top
 * activity. queryRoute shows a loading indicator, calls SfcTravelApi.queryRoute, and dismisses the
 * indicator in either callback. Errors or a missing dialog model produce a toast, while success
 * passes the model to showDialog. The object's dialogFragment field tracks the one visible dialog:
 * showDialog refuses to open another while it is showing, and both dismissDialog and the
 * fragment's dismiss listener reset it to null.
 */
package sfc.travel2

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil
import kotlin.jvm.JvmStatic
import sfc.route.SFCRouteDialogFragment
import sfc.travel.SfcTravelApi

object TravelRouteDialogManager {
    const val TAG = "TravelRouteDialogManager -> "

    /**
     * Set only after show() is called and cleared on dismiss, so a non-null showing value blocks
     * new dialogs.
     */
    private var dialogFragment: SFCRouteDialogFragment? = null

    @JvmStatic
    fun queryRoute(travelId: String?) {
        // Returning here, before showLoading, means no loading indicator is left waiting for a
        // dismiss.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        DialogService.getInstance().showLoading()
        val travelApi = SfcTravelApi()
        travelApi.queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveResponse(requestUrl: String?, response: SFCQueryRouteResponse?) {
                // Both callbacks dismiss loading first, so the indicator is cleared whatever the
                // outcome.
                DialogService.getInstance().dismissLoading()
                // A response with errno 0 but no dialog model still toasts; a null response passes
                // a null message to the toast.
                if (response?.getRouteDialogModel() == null || response.errno != 0) {
                    ToastService.getInstance().showToast(if (response == null) null else response.errmsg)
                } else {
                    showDialog(travelId.toString(), response.getRouteDialogModel())
                }
            }

            override fun onReceiveError(requestUrl: String?, response: BaseNetResponse?) {
                DialogService.getInstance().dismissLoading()
                ToastService.getInstance().showToast(if (response == null) null else response.errmsg)
            }
        })
    }

    @JvmStatic
    fun dismissDialog() {
        val fragment = dialogFragment
        if (fragment != null && fragment.isShowing) {
            val fragment2: SFCRouteDialogFragment? = dialogFragment
            fragment2?.dismiss()
            // Clearing the field lets a later showDialog create a fresh fragment; if the dialog is
            // not showing, the field is left unchanged.
            dialogFragment = null
        }
    }

    private fun showDialog(str: String, routeDialogModel: SFCRouteDialogModel?) {
        val fragment = dialogFragment
        // Prevents stacking a second dialog over one already visible.
        if (fragment != null && fragment.isShowing) {
            Logger2.getLogger().info(TAG, "SFCRouteDialogFragment isShowing")
            return
        }
        val topActivity = BusinessApi.getInstance().getTopActivity()
        if (ActivityUtils.isIllegal(topActivity)) {
            Logger2.getLogger().info(TAG, "SFCRouteDialogFragment topActivity is illegal")
            return
        }
        // Only a FragmentActivity provides a supportFragmentManager, so any other activity leads
        // to the early return below.
        val fragmentActivity = if (topActivity is FragmentActivity) topActivity else null
        val supportFragmentManager = fragmentActivity?.supportFragmentManager
        if (supportFragmentManager == null) {
            Logger2.getLogger().info(TAG, "SFCRouteDialogFragment topActivity not is FragmentActivity, or fragmentManager == null")
            return
        }
        val hXRouteDialogFragment = SFCRouteDialogFragment.newInstance(str, routeDialogModel)
        // Keeps the field in step when the user closes the dialog without calling dismissDialog.
        hXRouteDialogFragment.setOnDismissListener(object : SFCRouteDialogFragment.OnDismissListener {
            override fun onDismiss() {
                dialogFragment = null
            }
        })
        hXRouteDialogFragment.show(supportFragmentManager)
        dialogFragment = hXRouteDialogFragment
    }
}
