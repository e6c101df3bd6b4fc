/*
 * Builds the instant-order list in code as a vertical column of padded text rows: one row per
 * order from the activity-scoped InstantOrderListViewModel, or a single empty-state row.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.R

/**
 * 即时单列表页：每个订单一行，没有订单时显示空提示
 */
class InstantOrderListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        // Scoped to the activity, so every fragment of this activity gets the same instance.
        val viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(InstantOrderListViewModel::class.java)
        // Read once, when the view is built; later changes to orders don't redraw this list, and a
        // value that was never set counts as empty.
        val orders = viewModel.orders.value.orEmpty()
        if (orders.isEmpty()) {
            list.addView(row(getString(R.string.order_chooser_instant_empty)))
        }
        orders.forEach { list.addView(row(getString(R.string.order_chooser_instant_item, it.mOrderId))) }
        return list
    }

    private fun row(text: String): TextView {
        val view = TextView(activity)
        view.text = text
        view.setPadding(32, 24, 32, 24)
        return view
    }
}
