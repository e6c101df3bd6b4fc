/*
 * Kotlin extension shortcuts for screen size, dp conversion, strings, dimensions, drawables and
 * colors. Resource lookups read appContext and appResource, so init from AppContextHolder must
 * have run first, otherwise the lateinit access throws. For string, stringWithArgs and color,
 * resource ids of zero or below return an empty string or 0. dimensionPixelSize and drawable pass
 * any id straight through.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.didi.sdk.tools.utils.ScreenInfo

/**
 * 获取屏幕宽度
 */
val screenWidth: Int
    get() {
        return ScreenInfo.screenWidth()
    }

/**
 * 获取屏幕高度
 */
val screenHeight: Int
    get() {
        return ScreenInfo.screenHeight()
    }

/**
 *  获取状态栏高度
 */
val statusBarHeight: Int
    get() {
        return ScreenInfo.statusBarHeight()
    }

val Number.px: Int
    get() {
        // Truncates toward zero, so 1.5 dp at density 3 gives 4.5 px, returned as 4.
        return this.pxFloat.toInt()
    }

val Number.pxFloat: Float
    get() {
        // Uses the system display metrics rather than appContext, so it works before init runs.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

/**
 * 从resource中获取string,resId 小于 1 时返回""
 */
val Int.string: String
    get() =
        if (this <= 0) {
            ""
        } else {
            appContext.getString(this)
        }

/**
 * 从string.xml文件获取字符串,resId 小于 1 时返回""
 */
fun Int.stringWithArgs(vararg params: Any?): String =
    if (this <= 0) {
        ""
    } else {
        appResource.getString(this, *params)
    }

val Int.dimensionPixelSize: Int
    get() {
        return appResource.getDimensionPixelSize(this)
    }

val Int.drawable: Drawable?
    get() {
        return ContextCompat.getDrawable(appContext, this)
    }


/**
 * 将十六进制颜色代码转换为整型，如果转换失败返回0
 */
val String?.color: Int
    get() = parseColorOr(default = 0)

/**
 * 将十六进制颜色代码转换为整型，如果转换失败返回default
 */
@ColorInt
fun String?.parseColorOr(@ColorInt default: Int = 0): Int =
    this?.let {
        kotlin.runCatching {
            Color.parseColor(it)
        }.getOrDefault(default)
    } ?: default

/**
 * 将十六进制颜色代码转换为整型，如果转换失败返回default对应的颜色值
 */
@ColorInt
fun String?.parseColorOrRes(@ColorRes default: Int = android.R.color.transparent): Int =
    this?.let {
        kotlin.runCatching {
            Color.parseColor(it)
        }.getOrDefault(default.color)
    } ?: default.color

/**
 * 从resource中获取colorValue,若resId 小于 1 返回 0
 */
val Int.color: Int
    get() {
        return when {
            this <= 0 -> {
                0
            }
            else -> {
                ContextCompat.getColor(appContext, this)
            }
        }
    }
