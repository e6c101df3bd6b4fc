/*
 * JvmStatic wrapper so Java can call ShapeUtils.setBackground as a static method; the arguments
 * pass through unchanged.
 */
package background

import android.view.View
import shape.ShapeStyle
import shapeutil.ShapeUtils

/** Applies a [ShapeStyle] background (see [ShapeUtils.setBackground]). */
object BackgroundHelper {
    @JvmStatic
    fun applyBackground(view: View, defaultRes: Int, autoDeep: Boolean, style: ShapeStyle) =
        ShapeUtils.setBackground(view, defaultRes, autoDeep, style)
}
