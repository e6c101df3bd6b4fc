/*
 * Null-tolerant string helpers: emptiness and equality checks, currency prefixing, date formatting
 * and turning HTML into coloured, sized spans. Checker forwards to the outer checks and adds a
 * currency format and a collection check.
 */
package com.didi.sdk.tools.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Null-safe text checks and the small formatters the cards use. */
object TextUtil {

    /** The emptiness check under the name the date and span helpers call it by. */
    object Checker {
        /**
         * This only forwards to the outer isEmpty, so both names give the same answer.
         */
        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = TextUtil.isEmpty(text)

        /** text with its %s filled with the app's currency symbol; "" for no text. */
        @JvmStatic
        fun format(text: String?, config: com.didi.sdk.business.api.AppConfigProvider.Config): String =
            if (text == null) "" else runCatching { String.format(text, config.currencySymbol) }.getOrDefault(text)

        /**
         * True for null or a collection of size 0.
         */
        @JvmStatic
        fun isEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()
    }

    /**
     * Only null or length 0 counts as empty, so "  " is not empty.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /**
     * Kotlin's == is null-aware here, so two nulls are equal.
     */
    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b

    /**
     * Unlike isEqual, this gives false for two nulls or two empty strings, and true for "a" and
     * "a".
     */
    @JvmStatic
    fun isSame(a: String?, b: String?): Boolean = !isEmpty(a) && a == b

    /** The amount after its currency symbol; "" when there is no amount. */
    @JvmStatic
    fun formatText(text: String?, symbol: String?): String = if (isEmpty(text)) "" else (symbol ?: "") + text

    /**
     * A new SimpleDateFormat is made on each call, so no formatter is shared between threads. time
     * is epoch milliseconds, shown in the default time zone.
     */
    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * With html, the marked parts of str (<b>, <font>, ...) take the given colour and size (dp);
     * otherwise str is returned as it is.
     */
    @JvmStatic
    fun highlightText(str: String?, htmlClickTextSize: Int, htmlClickTextColor: Int, html: Boolean): CharSequence {
        // A null str gives "" rather than null.
        if (str == null) return ""
        if (!html) return str
        // The parsed result is copied into a SpannableStringBuilder so that more spans can be
        // added to it.
        val text = SpannableStringBuilder(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY))
        // The span array is taken once, before the loop, so the spans added inside are not visited
        // again. Every parsed span, whatever its tag, gets both styles.
        for (span in text.getSpans(0, text.length, Any::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.setSpan(ForegroundColorSpan(htmlClickTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The true argument makes the size dp, so 14 renders as 14dp on any density.
            text.setSpan(AbsoluteSizeSpan(htmlClickTextSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

}
