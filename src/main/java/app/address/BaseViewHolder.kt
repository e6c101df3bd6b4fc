/*
 * Base list row: subclasses render an Item, which may be null, at its adapter position.
 */
package app.address

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one Item.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** A row's data. */
    open class Item(val data: Any?)

    abstract fun bind(item: Item?, position: Int)
}
