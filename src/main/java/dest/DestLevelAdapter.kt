/*
 * Shows a list of IsDirect entries as title and description rows and lets the user pick one. A row
 * whose selected flag is 1 gets a rounded gradient background built from colors in
 * AppConfigProvider, with white text. Every other row gets a fixed drawable and dark text. Tapping
 * an unselected row saves its title to SelectionStore, clears the flag on every item in the list,
 * marks the tapped item and redraws all rows.
 */
package dest

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.SelectionStore
import com.didi.sdk.business.core.modesettings.model.RealItems.IsDirect

class DestLevelAdapter(
    private val context: Context,
    private val items: ArrayList<IsDirect>
): RecyclerView.Adapter<DestLevelAdapter.LevelViewHolder>() {
    companion object {
        /**
         * Corner radius in dp, converted to pixels on each bind.
         */
        private const val DP_RADIUS = 10f
    }

    class LevelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val levelTitleTV: TextView = itemView.findViewById(R.id.dest_level_title)
        val levelDescTV: TextView = itemView.findViewById(R.id.dest_level_desc)
    }

    /**
     * Tapping an already selected row does nothing. Otherwise, clearing every flag before setting
     * the tapped one leaves exactly that item at 1.
     */
    private fun selectItem(data: IsDirect,adapter: DestLevelAdapter,view: View){
        if (data.selected == 0){
            val selectTitle = data.title
            SelectionStore.saveTitle(selectTitle)
            adapter.items.forEach {
                it.selected = 0
            }
            data.selected = 1
            // A full refresh is used because the position of the previously selected row is not
            // tracked.
            adapter.notifyDataSetChanged()
        }
    }

    // Falls back to [default] when the string is null or not a valid color.
    fun parseColor(colorStr: String?, @ColorInt default: Int = Color.TRANSPARENT): Int {
        // For example, "#FF0000" parses to red, while "abc" makes parseColor throw; runCatching
        // turns that into default.
        return colorStr?.let { runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default
    }

    /**
     * Uses the system display metrics rather than the context's, so at density 3.0, 10 dp becomes
     * 30 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    fun applyGradient(
        drawable: GradientDrawable,
        colorStrList: List<String?>?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // With two or more strings, each becomes a gradient stop, and any that fail to parse are
        // transparent. With fewer, the first entry or transparent is used as a solid fill.
        if (colorStrList != null && colorStrList.size >= 2) {
            drawable.colors = colorStrList.map { parseColor(it) }.toIntArray()
        } else {
            drawable.setColor(parseColor(colorStrList?.getOrNull(0)))
        }
        drawable.orientation = gradientOrientation
        // Takes eight values, an x/y radius pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left.
        drawable.cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        return drawable
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DestLevelAdapter.LevelViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.hh_modesettings_dest_level_item_layout,
            parent,
            false
        )
        val levelViewHolder = LevelViewHolder(view)
        return levelViewHolder
    }

    override fun onBindViewHolder(
        holder: DestLevelAdapter.LevelViewHolder,
        position: Int
    ) {
        val data = items[position]
        holder.levelTitleTV.text = data.title
        holder.levelDescTV.text = data.desc
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the previous row's styling.
        if (data.selected == 1){
            val startColor = AppConfigProvider.instance.startColor
            val endColor = AppConfigProvider.instance.endColor
            holder.itemView.background = applyGradient(
                GradientDrawable(),
                listOf(startColor, endColor),
                topLeftRadius = dpToPx(DP_RADIUS),
                topRightRadius = dpToPx(DP_RADIUS),
                bottomRightRadius = dpToPx(DP_RADIUS),
                bottomLeftRadius = dpToPx(DP_RADIUS)
            )
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.color_969699))
        }
        // The listener is set again on each bind so that it captures the item now at this
        // position.
        holder.itemView.setOnClickListener { selectItem(data, this, it) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
