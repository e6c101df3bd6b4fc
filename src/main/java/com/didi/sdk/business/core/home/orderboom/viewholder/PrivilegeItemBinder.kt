/*
 * Turns privilege entries into list rows for a multitype adapter. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder fills the title, subtitle and value, rendering the last two as
 * HTML with highlighted spans. A row click first passes the item to the supplied callback and
 * then, if jumpUrl is not empty, opens that URL through the business router.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import databinding.ItemPrivilegeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.Privilege
import com.didi.sdk.foundation.tools.colorOf
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeItemBinder(
        private val clickCallback: (item: Privilege) -> Unit
) : ItemViewBinder<Privilege, PrivilegeItemBinder.PrivilegeViewHolder>() {
    companion object {
        /**
         * Resolved once in the companion and shared by every binder instance.
         */
        private val HIGHLIGHT_COLOR = colorOf(R.color.color_FA6528)
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, item: Privilege) {
        holder.binding.apply {
            title.text = item.title
            subtitle.text = TextUtil.highlightText(
                    str = item.subtitle,
                    htmlClickTextSize = 24,
                    htmlClickTextColor = HIGHLIGHT_COLOR,
                    html = true
            )
            value.text = TextUtil.highlightText(
                    str = item.value,
                    htmlClickTextSize = 24,
                    htmlClickTextColor = HIGHLIGHT_COLOR,
                    html = true
            )
            // Set again on each bind, so a recycled holder reports the item it now shows.
            root.setOnClickListener {
                clickCallback(item)
                // OpenUrl
                if (!TextUtil.isEmpty(item.jumpUrl)) {
                    // The elvis fallback only satisfies the nullable type for the call.
                    BusinessRouter.instance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PrivilegeViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return PrivilegeViewHolder(ItemPrivilegeBinding.inflate(inflater, parent, false))
    }

    class PrivilegeViewHolder(
            val binding: ItemPrivilegeBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
