/*
 * Renders each item as a row with a title, a formatted description and an optional action button,
 * for a multitype RecyclerView adapter. Each bind records a show event; a button tap opens the
 * action's URL when one is set and records a click.
 */
package state.detection.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import fl.RefuseModels.RalbeRaItem
import gl.ItemStateBinding
import hl.StateTracker
import me.drakeet.multitype.ItemViewBinder

class StateItemBinder(private val context: Context) :
    ItemViewBinder<RalbeRaItem, StateItemBinder.StateItemHolder>() {

    class StateItemHolder(val binding: ItemStateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Routing is skipped for a null or empty URL, yet the click is still tracked, with empty text
     * if there is no button text.
     */
    private fun onActionClick(item: RalbeRaItem, view: View) {
        if (!item.action?.url.isNullOrEmpty()) {
            item.action?.url?.let { BusinessRouter.getInstance().openUrl(context, it) }
        }
        StateTracker.trackClick(1, item.id, item.action?.buttonText ?: "")
    }

    override fun onBindViewHolder(holder: StateItemHolder, item: RalbeRaItem) {
        // Tracked on every bind, so a rebound or recycled row counts again.
        StateTracker.trackShow(1, item.id)
        holder.binding.apply {
            tvTitle.text = item.title
            tvSubtitle.text = TextUtil.Checker.format(item.desc, AppConfigProvider.getInstance().config)

            // Visibility is set in both branches since a recycled holder may keep an earlier
            // item's button state.
            when {
                !item.action?.buttonText.isNullOrEmpty() -> {
                    tvButton.visibility = View.VISIBLE
                    tvButton.setTextColor(tvButton.resources.getColor(R.color.color_333333))
                    tvButton.text = item.action?.buttonText
                    tvButton.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                    tvButton.setOnClickListener {
                        onActionClick(item, it)
                    }
                }
                else -> {
                    tvButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StateItemHolder {
        // The binding is not attached to the parent because RecyclerView adds the row itself.
        return StateItemHolder(ItemStateBinding.inflate(inflater, parent, false))
    }
}
