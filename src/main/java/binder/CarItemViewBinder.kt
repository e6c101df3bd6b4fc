/*
 * Binds car choices into a list. Each row is a plain TextView built in code that shows the car's
 * name, is styled by markSelected and reports taps through onClick. optionView and markSelected
 * are shared with the seat binder in this package.
 */
package binder

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder
import model.TravelSelectModel

/**
 * 车辆选项：显示车名，选中时高亮，点击回调 onClick
 */
class CarItemViewBinder(private val onClick: (TravelSelectModel.CarSelect) -> Unit) :
    ItemViewBinder<TravelSelectModel.CarSelect, CarItemViewBinder.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(optionView(parent))

    override fun onBindViewHolder(holder: ViewHolder, item: TravelSelectModel.CarSelect) {
        holder.textView.text = item.carItem.name
        markSelected(holder.textView, item.isSelected)
        /**
         * The listener is set on every bind, so a recycled view reports the item it shows now.
         */
        holder.textView.setOnClickListener { onClick(item) }
    }
}

internal fun optionView(parent: ViewGroup): TextView {
    val view = TextView(parent.context)
    view.gravity = Gravity.CENTER
    // setPadding takes raw pixels, not dp.
    view.setPadding(24, 16, 24, 16)
    view.textSize = 14f
    return view
}

internal fun markSelected(view: TextView, selected: Boolean, enabled: Boolean = true) {
    view.isSelected = selected
    view.isEnabled = enabled
    // Disabled takes priority over selected for the text colour, but the background follows
    // selected alone, so a disabled selected row keeps the selected background.
    view.setTextColor(if (!enabled) Color.LTGRAY else if (selected) Color.WHITE else Color.BLACK)
    view.setBackgroundColor(if (selected) Color.parseColor("#FF00B365") else Color.parseColor("#FFF5F5F5"))
}
