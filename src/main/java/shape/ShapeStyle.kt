/*
 * Immutable style values in dp and ARGB colours, filled from its Builder. The constructor copies
 * each value once, so changing the builder after build leaves styles already built untouched.
 * ShapeUtils turns the dp values into pixels.
 */
package shape

import android.graphics.drawable.GradientDrawable

/** A card background: a gradient with rounded corners (dp) and a border (dp). */
class ShapeStyle private constructor(builder: Builder) {
    val cornerRadius = builder.cornerRadius
    val strokeColor = builder.strokeColor
    val strokeWidth = builder.strokeWidth
    val startColor = builder.startColor
    val endColor = builder.endColor
    val orientation = builder.orientation

    class Builder {
        /**
         * Unset values stay 0, and a zero ARGB colour is fully transparent; orientation defaults
         * to top-to-bottom.
         */
        internal var cornerRadius = 0
        internal var strokeColor = 0
        internal var strokeWidth = 0
        internal var startColor = 0
        internal var endColor = 0
        internal var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun cornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun strokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun startColor(color: Int) = apply { startColor = color }
        fun endColor(color: Int) = apply { endColor = color }
        fun orientation(o: GradientDrawable.Orientation) = apply { orientation = o }
        fun build() = ShapeStyle(this)
    }
}
