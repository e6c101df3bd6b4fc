/*
 * Lists the order selector's tab types as a one-element list holding only HH_SELECTOR.
 */
package orderselector.tabs

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderTabs {

    companion object {

        fun tabTypes(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }

}
