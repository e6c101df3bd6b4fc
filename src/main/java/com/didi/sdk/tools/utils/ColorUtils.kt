/*
 * Replaces the alpha byte of an ARGB color Int and keeps its RGB bits, taking the alpha as either
 * a 0–255 value or a 0–1 fraction; the member extensions just forward to the companion functions.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import kotlin.math.max
import kotlin.math.min

class ColorUtils {
    fun Int.applyAlpha(
        @IntRange(
            from = 0,
            to = 255
        ) alpha: Int
    ): Int {
        return setColorAlpha(this, alpha)
    }

    fun Int.applyAlphaFraction(
        @FloatRange(
            from = 0.0,
            to = 1.0
        ) alpha: Float
    ): Int {
        return setColorAlphaFraction(this, alpha)
    }

    companion object {
        /**
         * 设置透明度，不影响其他部分的颜色。
         */
        @JvmStatic
        fun setColorAlpha(
            @ColorInt color: Int,
            @IntRange(
                from = 0,
                to = 255
            ) alpha: Int
        ): Int {
            // Alpha is clamped to 0..255 and shifted into the top byte, so 300 becomes 0xFF000000;
            // the mask keeps the low 24 RGB bits, and because the two parts never overlap the sum
            // acts as a bitwise OR.
            return (min(255, max(0, alpha)) shl 24) + (color and 16777215)
        }

        @JvmStatic
        fun setColorAlphaFraction(
            @ColorInt color: Int,
            @FloatRange(
                from = 0.0,
                to = 1.0
            ) alpha: Float
        ): Int {
            // Scaling truncates rather than rounds: 0.5f gives 127, and -0.2f gives -51, which
            // clamps to 0.
            return (min(255, max(0, (alpha * 255).toInt())) shl 24) + (color and 16777215)
        }
    }
}
