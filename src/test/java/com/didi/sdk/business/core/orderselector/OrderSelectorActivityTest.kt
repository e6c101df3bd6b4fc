/*
 * Puts one instant order in OrderCache, opens OrderSelectorActivity, and checks its only tab and
 * the first row of the list inside the view pager.
 */
package com.didi.sdk.business.core.orderselector

import android.widget.TextView
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import com.google.android.material.tabs.TabLayout
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order selector shows its tab and the instant orders in service. */
@RunWith(RobolectricTestRunner::class)
class OrderSelectorActivityTest {
    @Test
    fun showsTabsAndTheInstantOrderList() {
        // The order goes into the cache before setup, so the list built during setup contains it.
        OrderCache.getInstance().putOrder(NOrderInfo("42", 1))
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabBar)
        assertEquals(1, tabs.tabCount)
        assertEquals("Instant orders", tabs.getTabAt(0)!!.text)
        // The pager's first child is the list, and its first row is a TextView labelled with the
        // order id 42.
        val list = activity.findViewById<android.view.ViewGroup>(R.id.viewPager).getChildAt(0) as android.view.ViewGroup
        assertEquals("Order 42", (list.getChildAt(0) as TextView).text.toString())
    }
}
