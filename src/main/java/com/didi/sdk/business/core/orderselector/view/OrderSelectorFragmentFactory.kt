/*
 * Builds the fragment for an order selector tab by looking up the tab type in a lazily built map
 * of creators, where each lookup makes a new fragment and unmapped tabs give null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {

    private val factories by lazy {
        mapOf(OrderTabType.HH_SELECTOR to object : FragmentCreator {
            override fun create(): InstantOrderListFragment {
                return InstantOrderListFragment()
            }
        })
    }

    /**
     * Returns the narrower fragment type because the private map keeps each creator's own return
     * type.
     */
    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        return factories[tabType]?.create()
    }

    interface FragmentCreator {
        fun create(): Fragment
    }
}
