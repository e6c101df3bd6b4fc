/*
 * Left gap for every cell except a row's first, and top gap for every row except the first.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：每行 spanCount 项，列间 horizontalSpace，行间 verticalSpace
 */
class GridSpaceItemDecoration(private val spanCount: Int, private val horizontalSpace: Int,
                              private val verticalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With spanCount 3, position 4 gets left = horizontalSpace (4 % 3 = 1) and top =
        // verticalSpace (4 ≥ 3), while position 0 gets neither.
        outRect.left = if (position % spanCount == 0) 0 else horizontalSpace
        outRect.top = if (position < spanCount) 0 else verticalSpace
    }
}
