/*
 * Size and shape helpers: dimension ids become pixels through the app context, and the
 * GradientDrawable helpers return the same drawable so that calls can be chained.
 */
package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable
import app.context.AppContextHolder

/** The pixel size of a dimension resource. */
fun dimenPx(resId: Int): Int = AppContextHolder.getAppContext().resources.getDimensionPixelSize(resId)

/** This dimension resource's pixel size. */
fun Int.toDimenPx(): Int = dimenPx(this)

/** Fills the drawable with one colour. */
fun GradientDrawable.withSolidColor(color: Int): GradientDrawable = apply { setColor(color) }

/** A gradient from start to end in the given direction, corners clockwise from top-left. */
fun GradientDrawable.withGradient(start: Int, end: Int, orientation: GradientDrawable.Orientation,
                                  topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): GradientDrawable = apply {
    this.orientation = orientation
    colors = intArrayOf(start, end)
    val r = floatArrayOf(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
    // Each corner needs an x and a y radius, in the order top-left, top-right, bottom-right,
    // bottom-left. For example, (8, 8, 0, 0) rounds only the top corners, by 8 pixels.
    cornerRadii = floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3])
}
