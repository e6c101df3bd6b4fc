/*
 * Fetches the route plan for a travel id, validates it, publishes it to a shared static list and
 * hands it to a listener, offering a retry dialog on failure. start stores the id and listener,
 * then requestRouteList shows a loading indicator and sends the query with a callback that is also
 * registered with a TimeOutUtil. Each reply is dropped once that TimeOutUtil reports a timeout;
 * otherwise handleRouteResponse decides between publishing the list and showing showFailDialog.
 * The dialog's retry button calls requestRouteList again with the same activity and stored id.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {
    /**
     * Kept on the instance so a retry from the fail dialog reuses the id and listener given to
     * start.
     */
    private var travelId: String? = null
    private var routePlanListener: RoutePlanListener? = null

    fun start(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.travelId = travelId
        this.routePlanListener = listener
        requestRouteList(context)
    }

    // Non-cancelable dialog whose single button (type 1) retries the request
    private fun showFailDialog(activity: Activity) {
        DialogService.getInstance().showDialog(
            activity,
            DialogInfo.Builder()
                .title(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                .content(
                    activity.getString(R.string.hh_travel_route_plan_fail_dialog_content)
                )
                .cancelable(false)
                .positiveButton(
                    DialogButtonInfo.Builder().text(activity.getString(R.string.retry))
                        .dismissOnClick(true).buttonType(1)
                        .build()
                )
                .build()
        ) { buttonType, _, _ ->
            if (buttonType == 1) {
                requestRouteList(activity)
            }
        }
    }

    private fun requestRouteList(activity: Activity) {
        // A new TimeOutUtil per request, so each retry has its own timeout state.
        val timeOutUtil = TimeOutUtil()
        // Returns before showLoading, so an empty id leaves no loading indicator open, shows no
        // dialog and never calls the listener.
        if (TextUtil.Checker.isEmpty(travelId)) {
            Logger2.getInstance().info(TAG, "travelId == null")
            return
        }
        DialogService.getInstance().showLoading()

        val callback: NetRequestCallback<QueryRoutePlanningResponse> =
            object : NetRequestCallback<QueryRoutePlanningResponse> {
                override fun onReceiveResponse(
                    orderId: String?,
                    response: QueryRoutePlanningResponse?
                ) {
                    DialogService.getInstance().dismissLoading()
                    // Loading is dismissed even for a reply that arrives after the timeout, but
                    // such a reply is otherwise ignored.
                    if (timeOutUtil.isTimeOut) {
                        return
                    }
                    timeOutUtil.cancel()
                    // Any rejected reply, including an empty list, opens the retry dialog instead
                    // of reaching the listener.
                    if (!handleRouteResponse(response)) {
                        showFailDialog(activity)
                        return
                    }
                    val routeList = response?.data?.list
                    // Written to the companion object, so every instance and every caller of
                    // getRouteList sees the newest accepted list.
                    RoutePlanUtil.updateRouteList(routeList)
                    routePlanListener?.onRouteListReceived(routeList)
                    Logger2.getInstance().info(
                        TAG,
                        "routePlan size = " + routeList?.size
                    )
                }

                override fun onReceiveError(orderId: String?, response: BaseNetResponse?) {
                    DialogService.getInstance().dismissLoading()
                    val errno = response?.errno
                    val errmsg = response?.errmsg
                    Logger2.getInstance().info(
                        TAG,
                        "RoutePlanUtil onReceiveError： errno = $errno， errmsg = $errmsg"
                    )
                    if (timeOutUtil.isTimeOut) {
                        return
                    }
                    timeOutUtil.cancel()
                    showFailDialog(activity)
                }
            }
        // The callback is registered with the timeout helper before the request is sent.
        timeOutUtil.callback = callback
        RequestHttpBiz().queryRoutePlan(
            travelId!!,
            callback
        )
    }

    /**
     * Checks run in order, so a reply with errno 5 and an empty list is logged as an empty list,
     * not as an errno failure.
     */
    private fun handleRouteResponse(response: QueryRoutePlanningResponse?): Boolean {
        val routeList = response?.data?.list
        if (routeList.isNullOrEmpty()) {
            Logger2.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        if (response?.errno != 0) {
            Logger2.getInstance().info(
                TAG,
                "onReceiveResponse：errno = " + response?.errno + "， errmsg = " + response?.errmsg
            )
            return false
        }
        // Only the first entry's oid is looked up, so the other entries are not checked against
        // OrderCache.
        if (OrderCache.getInstance().findOrder(routeList.first().oid) == null) {
            Logger2.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    interface RoutePlanListener {
        fun onRouteListReceived(list: MutableList<NRoutePlanData>?)
    }

    companion object {
        const val TAG = "RoutePlanUtil =>"
        /**
         * Starts as an empty list rather than null, but updateRouteList may later store null.
         */
        private var routeList: MutableList<NRoutePlanData>? = mutableListOf()

        @JvmStatic
        fun updateRouteList(list: MutableList<NRoutePlanData>?) {
            routeList = list
        }

        @JvmStatic
        @Synchronized
        fun getRouteList(): MutableList<NRoutePlanData>? {
            return routeList
        }
    }
}
