/*
 * Builds a gradient or a state-dependent border at run time and sets it as the view background,
 * converting dp sizes with the screen density. When autoDeep is set and a resource is given, both
 * methods use the resource and ignore every other argument.
 */
package shapeutil

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import shape.ShapeStyle

/**
 * Draws view backgrounds from a style instead of the layout's drawable resource. autoDeep keeps
 * the resource where one is given, as the dark-mode variant the resource system picks.
 */
object ShapeUtils {
    @JvmStatic
    fun setBackground(view: View, defaultRes: Int, autoDeep: Boolean, shapeStyle: ShapeStyle) {
        if (autoDeep && defaultRes != 0) {
            view.setBackgroundResource(defaultRes)
            return
        }
        val density = view.resources.displayMetrics.density
        view.background = GradientDrawable(shapeStyle.orientation, intArrayOf(shapeStyle.startColor, shapeStyle.endColor)).apply {
            // Density scales dp to pixels: an 8 dp radius at density 3 becomes 24 px, and a 1 dp
            // stroke at density 1.5 truncates to 1 px.
            cornerRadius = shapeStyle.cornerRadius * density
            setStroke((shapeStyle.strokeWidth * density).toInt(), shapeStyle.strokeColor)
        }
    }

    /** A rounded border in normalColor, activatedColor while the view is activated. */
    @JvmStatic
    fun setBorder(view: View, defaultRes: Int, autoDeep: Boolean, borderWidth: Int, normalColor: Int, activatedColor: Int) {
        if (autoDeep && defaultRes != 0) {
            view.setBackgroundResource(defaultRes)
            return
        }
        val density = view.resources.displayMetrics.density
        fun border(color: Int) = GradientDrawable().apply {
            cornerRadius = 100 * density
            setStroke((borderWidth * density).toInt(), color)
        }
        view.background = StateListDrawable().apply {
            // The activated state must come first, because StateListDrawable uses the first
            // matching entry and the empty set matches every state.
            addState(intArrayOf(android.R.attr.state_activated), border(activatedColor))
            addState(intArrayOf(), border(normalColor))
        }
    }
}
