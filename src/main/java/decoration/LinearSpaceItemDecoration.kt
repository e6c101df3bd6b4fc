/*
 * Gives each list item a left gap, so the spacing runs before the items along a horizontal list.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表间距：首项前留 edgeSpace，其余各项前留 itemSpace
 */
class LinearSpaceItemDecoration(private val edgeSpace: Int, private val itemSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets edgeSpace and positions 1, 2, ... get itemSpace; nothing is added after
        // the last item.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) edgeSpace else itemSpace
    }
}
