/*
 * Formats color ints as #AARRGGBB hex strings, resolving a color resource through a Context first;
 * any failure gives an empty string.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import java.util.Locale

/**
 * 获取颜色 16 进制值
 */
fun Int.getColorHex(context: Context): String =
    runCatching { ContextCompat.getColor(context, this).toHexString() }.getOrDefault("")

/**
 * 获取颜色 16 进制值
 */
fun Int.toHexString(): String =
    runCatching {
        // Alpha comes first, so opaque red 0xFFFF0000 becomes #FFFFFF0000 without the extra F,
        // that is #FFFF0000.
        String.format(
            "#%02X%02X%02X%02X",
            Color.alpha(this),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        ).uppercase(Locale.getDefault())
    }.getOrDefault("")
