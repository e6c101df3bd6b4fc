/*
 * Extension helpers that put one style span (colour, size or bold) on the start-inclusive,
 * end-exclusive range of a SpannableString and return the same instance so calls can chain.
 * isTextEmpty gives a nullable CharSequence the same emptiness rule as TextUtil.Checker.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import spans.ScaleSpan

fun SpannableString.setColor(startIndex: Int, endIndex: Int, @ColorInt color: Int): SpannableString {
    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start gets the style and text inserted
    // at the end does not; setSpan throws IndexOutOfBoundsException for indices outside the text.
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 *
 * @param symbolFontSizeInPx 字体大小，单位为px
 * */
fun SpannableString.setSymbolFontSizeInPx(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    // The pixel size is passed straight to ScaleSpan.
    setSpan(ScaleSpan(symbolFontSizeInPx), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 *
 * @param symbolFontSize 字体大小，isDp为true时单位为dp，否则为px
 * */
fun SpannableString.setSymbolFontSize(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false): SpannableString {
    // The second AbsoluteSizeSpan argument selects dip units; with the default false the size is
    // in pixels.
    setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 *
 * @param scale 例如1.2，意味着放大20%
 * */
fun SpannableString.setRelativeSize(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    // The size is multiplied by the current one, so a scale of 1.2 turns 20px text into 24px.
    setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setBold(startIndex: Int, endIndex: Int): SpannableString {
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 与TextUtil.Checker保持一致
 */
fun CharSequence?.isTextEmpty(): Boolean {
    // A null receiver is passed to the checker as it is.
    return TextUtil.Checker.isEmpty(this)
}
