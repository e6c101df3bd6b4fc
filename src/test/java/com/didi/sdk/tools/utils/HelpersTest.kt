/*
 * Exercises date formatting in a fixed time zone, colour alpha, hex and parsing helpers, span
 * helpers on a SpannableString, and px and resource extensions.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.didi.sdk.tools.utils.ktx.color
import com.didi.sdk.tools.utils.ktx.parseColorOr
import com.didi.sdk.tools.utils.ktx.px
import com.didi.sdk.tools.utils.ktx.string
import com.didi.sdk.tools.utils.ktx.toHexString
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spans.ScaleSpan
import java.util.TimeZone

/** Date, colour, span and resource helpers. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun formatsColoursSpansAndResources() {
        val zone = TimeZone.getDefault()
        // In GMT+8, epoch 0 formats as 08:00 on 1970-01-01. The default zone is put back at once
        // so other tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        assertEquals("1970-01-01 08:00", DateUtils.formatTime(0L, "yyyy-MM-dd HH:mm"))
        TimeZone.setDefault(zone)
        // A null pattern yields an empty string, not an exception.
        assertEquals("", DateUtils.formatTime(0L, null))
        // 3,725,000 ms is 62 min 5 s. The expected "02:05" shows that the minutes above an hour
        // are dropped.
        assertEquals("02:05", DateUtils.formatMinutesSeconds(3_725_000L))
        // 0 and 3,600,000 ms are one hour apart, which is the same day in the zone the test runs
        // in.
        assertTrue(DateUtils.isSameDay(0L, 3_600_000L))

        // Alpha 128 is 0x80, so only the top byte changes: 0xFF336699 becomes 0x80336699.
        assertEquals(0x80336699.toInt(), ColorUtils.setColorAlpha(0xFF336699.toInt(), 128))
        assertEquals("#FF112233", 0xFF112233.toInt().toHexString())
        assertEquals(Color.RED, "#FF0000".parseColorOr(0))
        // A string that can't be parsed returns the given default, 7.
        assertEquals(7, "not a colour".parseColorOr(7))

        // Both spans cover only the first character, the currency sign.
        val text = SpannableString("¥12.5").setColor(0, 1, Color.RED).setSymbolFontSizeInPx(0, 1, 20f)
        assertEquals(Color.RED, text.getSpans(0, 1, ForegroundColorSpan::class.java)[0].foregroundColor)
        assertEquals(1, text.getSpans(0, 1, ScaleSpan::class.java).size)
        assertTrue(null.isTextEmpty())

        // Robolectric's default display density is 1, so 16 converts to 16 px.
        assertEquals(16, 16.px)
        assertEquals("Loading…", R.string.kf_default_loading_tips.string)
        // Resource id 0 gives an empty string instead of throwing.
        assertEquals("", 0.string)
        assertTrue(android.R.color.black.color != 0)
    }
}
