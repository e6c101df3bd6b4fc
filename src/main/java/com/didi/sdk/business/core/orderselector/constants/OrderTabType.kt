/*
 * Lists the selector's tabs; OrderSelectorActivity shows each tab's titleRes string as its tab
 * text.
 */
package com.didi.sdk.business.core.orderselector.constants

import androidx.annotation.StringRes
import com.didi.sdk.business.core.orderselector.R

/**
 * 选单页的页签
 */
enum class OrderTabType(@StringRes val titleRes: Int) {
    HH_SELECTOR(R.string.order_chooser_tab_instant)
}
