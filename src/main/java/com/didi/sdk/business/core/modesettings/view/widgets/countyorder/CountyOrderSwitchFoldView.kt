/*
 * A title row for a county-order region that inflates its own layout into itself. bind decides
 * whether the row is shown and sets its title. Tapping the row opens the region's URL through
 * BusinessRouter, and quick repeated taps are ignored.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setSafeText
import com.didi.sdk.tools.utils.FastClickHelper
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: KfTextView = LayoutInflater.from(context)
        .inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        .findViewById(R.id.county_order_switch_fold_title_tv)

    fun bind(region: CountyOrder.CountyRegion?) {
        // The row is hidden when the region exists and is not flagged hidden, or when TextUtil
        // finds the title empty. So it shows only for a non-empty title on a null or hidden
        // region.
        if ((region != null && !region.isHidden) || TextUtil.isEmpty(region?.info?.title)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        titleView.setSafeText(region?.info?.title)
        // Each bind replaces the earlier listener, so a tap always uses the region from the most
        // recent bind.
        setOnClickListener {
            if (FastClickHelper.isFastClick()) {
                return@setOnClickListener
            }
            // A null or empty URL does nothing. Otherwise the URL is opened with this view's
            // context.
            region?.info?.url
                ?.takeIf { !TextUtil.isEmpty(it) }
                ?.also { BusinessRouter.getInstance().openUrl(context, it) }
        }
    }

}
