/*
 * Gets the view model for an order tab from a lazily built map of creators, and returns null for
 * tabs that have no entry in the map.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    private val factories by lazy {
        mapOf(OrderTabType.HH_SELECTOR to object : ViewModelCreator {
            override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                // ViewModelProvider returns the instance already in the owner's store for this
                // class if there is one, so repeated calls with the same owner share one view
                // model.
                return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
            }
        })
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        return factories[tabType]?.createViewModel(owner)
    }

    interface ViewModelCreator {
        /**
         * The mapped creator narrows this to InstantOrderListViewModel.
         */
        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.OrderSelectorHolder?
    }
}
