/*
 * Converts dp and sp values to pixels from system display metrics, and shifts each digit of a
 * decimal string down by one modulo 10. transformNumber splits on the dot, maps the integer and
 * fraction parts through mapDigits, and rejects input whose integer part maps to nothing.
 */
@file:JvmName("NumberKit")

package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/**
 * Read once from the system resources on first access, so later metric changes are not picked up.
 */
private val densityLazy =
    lazy { Resources.getSystem().displayMetrics.density }

private val scaleLazy =
    lazy { Resources.getSystem().displayMetrics.scaledDensity }

val density: Float get() = densityLazy.value

// scale 是文字缩放系数
val scale: Float get() = scaleLazy.value

/**
 * Maps every digit d to (d + 9) % 10; on a non-digit the digits mapped so far are returned.
 */
@Suppress("SwallowedException")
private fun mapDigits(str: String?): String {
    return if (!str.isNullOrBlank()) {
        var result = ""
        try {
            for (i in str.indices) {
                // Example: "305" becomes "294", since 0 maps to 9; a sign or letter stops the loop
                // and keeps the digits mapped so far.
                result += (str.substring(i, i + 1).toInt() + 9) % 10
            }
        } catch (e: NumberFormatException) {
        }
        result
    } else {
        ""
    }
}

/**
 * @throws NumberFormatException
 */
@Throws(NumberFormatException::class)
fun transformNumber(numStr: String): String {
    val parts = numStr.split(".")
    val part1Mapped = mapDigits(parts[0]) // 整数部分
    // Throws for input such as "-1" or "a.5", where the integer part yields no digits.
    if (part1Mapped.isBlank()) {
        throw NumberFormatException()
    }
    // An unmappable fraction is dropped rather than rejected: "12.x" returns "01".
    val part2Mapped = if (parts.size > 1) mapDigits(parts[1]) else "" // 小数部分
    return if (part2Mapped.isNotBlank()) {
        "$part1Mapped.$part2Mapped"
    } else {
        part1Mapped
    }
}

/**
 * dp值转成format为0.5的四舍五入px值
 */
fun <T : Number> T.dpToPx(): Int {
    return dpToPxFloat().toInt()
}

/**
 * dp值转成px值
 */
fun <T : Number> T.dpToPxFloat(): Float {
    return if (this == 0) {
        0F
    } else {
        // The added 0.5 makes dpToPx's truncation round: 10 dp at density 2.75 gives 28.0, then
        // 28.
        toFloat() * density + 0.5F
    }
}

inline fun <reified T : Number> T.spToPx(): Int {
    return (toFloat() * scale + 0.5F).toInt()
}
