/*
 * Offers set-prefixed methods that forward to a ShapeStyle.Builder and return the builder for
 * chaining. Each build call makes a new ShapeStyle from the values set so far, so one builder can
 * yield several styles.
 */
package shape

import android.graphics.drawable.GradientDrawable

/** The setter-style builder of a [ShapeStyle]. */
object ShapeDrawableConfig {
    class Builder {
        private val style = ShapeStyle.Builder()

        fun setCornerRadius(dp: Int) = apply { style.cornerRadius(dp) }
        fun setStrokeColor(color: Int) = apply { style.strokeColor(color) }
        fun setStrokeWidth(dp: Int) = apply { style.strokeWidth(dp) }
        fun setStartColor(color: Int) = apply { style.startColor(color) }
        fun setEndColor(color: Int) = apply { style.endColor(color) }
        fun setOrientation(o: GradientDrawable.Orientation) = apply { style.orientation(o) }
        fun build(): ShapeStyle = style.build()
    }
}
