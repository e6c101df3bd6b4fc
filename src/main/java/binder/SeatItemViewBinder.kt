/*
 * Binds seat-count choices: counts up to disableCount are shown disabled and ignore taps, while
 * larger counts report taps through onClick.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder
import model.TravelSelectModel

/**
 * 座位数选项：前 disableCount 个座位数不可选，点击可选座位回调 onClick
 */
class SeatItemViewBinder(private val disableCount: Int, private val onClick: (TravelSelectModel.SeatSelect) -> Unit) :
    ItemViewBinder<TravelSelectModel.SeatSelect, SeatItemViewBinder.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(optionView(parent))

    override fun onBindViewHolder(holder: ViewHolder, item: TravelSelectModel.SeatSelect) {
        /**
         * With disableCount 2, counts 1 and 2 are disabled, and 3 is the first that can be chosen.
         */
        val enabled = item.count > disableCount
        holder.textView.text = item.count.toString()
        markSelected(holder.textView, item.isSelected, enabled)
        /**
         * The listener is set on disabled rows too, so it still replaces any listener left from
         * the view's previous item.
         */
        holder.textView.setOnClickListener { if (enabled) onClick(item) }
    }
}
