/*
 * Runs TravelRouteDialogManager and RoutePlanUtil on a LauncherActivity with BackendStub. The
 * first test checks that a second route query, made while a route dialog shows, raises the loading
 * state but leaves the first dialog, so only one SFCRouteDialogFragment exists. The second checks
 * that a route plan shows the app's loading dialog, gives the cached order's route to the listener
 * and keeps it in RoutePlanUtil's static list. It also checks that a run with the backend stopped
 * ends in the failure dialog.
 */
package com.didi.sdk.business.core.sfc

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.peltelin.driver.R
import com.peltelin.driver.backend.BackendStub
import com.peltelin.driver.launch.LauncherActivity
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import sfc.route.SFCRouteDialogFragment
import sfc.travel2.TravelRouteDialogManager
import testutil.Await
import widgets.Dialog2

/** The carpool trip's route dialog and route plan (with the app's loading dialog), on the launcher Activity with the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SfcTravelTest {
    /**
     * Both fields are set per test instance, so each test gets its own backend and launcher
     * activity.
     */
    private val backend = BackendStub.start()
    private val activity: FragmentActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    @Test
    fun routeDialogShowsOnceOnTheTopActivity() {
        TravelRouteDialogManager.queryRoute("T7")
        // queryRoute is asynchronous; the dialog fragment is found by its tag once it shows.
        Await.until { (activity.fragmentManager.findFragmentByTag("SFCRouteDialogFragment") as? SFCRouteDialogFragment)?.isShowing == true }
        TravelRouteDialogManager.queryRoute("T8")
        // The second query shows the loading state while its request is in flight.
        assertTrue(DialogService.getInstance().isLoading)
        Await.until { !DialogService.getInstance().isLoading } // T8's answer has come
        val dialog = activity.fragmentManager.findFragmentByTag("SFCRouteDialogFragment") as SFCRouteDialogFragment
        // The shown dialog still carries T7's travel id, so T8's answer did not replace it.
        assertEquals("T7", dialog.travelId)
        assertEquals(1, activity.fragmentManager.fragments.count { it is SFCRouteDialogFragment })
        backend.stop()
    }

    @Test
    fun routePlanIsCachedAndRetriedOnFailure() {
        // The route plan's first entry is expected to carry this cached order's oid.
        OrderCache.getInstance().putOrder(NOrderInfo("42", 1))
        var received: List<NRoutePlanData>? = null
        val listener = object : RoutePlanUtil.RoutePlanListener {
            override fun onRouteListReceived(list: MutableList<NRoutePlanData>?) { received = list }
        }
        RoutePlanUtil().start(activity, "T7", listener)
        // The loading dialog is already showing when start returns.
        assertTrue(ShadowDialog.getLatestDialog() is Dialog2 && ShadowDialog.getLatestDialog().isShowing)
        Await.until { received != null }
        assertEquals("42", received!![0].oid)
        // getRouteList is static, so the result outlives the RoutePlanUtil instance that fetched
        // it.
        assertEquals("42", RoutePlanUtil.getRouteList()!![0].oid)
        backend.stop()
        // With the backend stopped the request fails, and the failure alert with its title string
        // appears.
        RoutePlanUtil().start(activity, "T7", listener)
        Await.until { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
