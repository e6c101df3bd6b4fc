/*
 * Static date helpers built on SimpleDateFormat and Calendar, plus the pattern strings callers
 * pass in as formats. Readings of the current time use a magnitude check to treat a small clock
 * value as seconds. formatNow sends getNowMillis through formatTime. isSameDay always compares in
 * GMT+08:00, while formatTime and getDateParts use the device's default zone.
 */
package com.didi.sdk.tools.utils

import device.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {
    companion object {
        private const val MILLIS_PER_SECOND = 1000
        /**
         * Values below 1e11 are read as seconds and values above it as milliseconds; a current
         * millisecond clock near 1.7e12 is well above it.
         */
        private const val TIME_THRESHOLD = 100000000000.0
        const val HM = "HH:mm"
        const val MS_CN = "mm分ss秒"
        const val YMD = "yyyy-MM-dd"
        const val MD_HM = "MM-dd HH:mm"
        const val MD_HM_CN = "MM月dd日 HH:mm"
        const val MD_HM_SLASH = "MM/dd HH:mm"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val YMD_CN = "yyyy年MM月dd日"
        const val MD_CN = "MM月dd日"
        const val MD_HMS = "MM-dd HH:mm:ss"

        /**
         * 获取当前时间戳
         *
         * @return 当前时间戳,单位ms
         */
        @JvmStatic
        fun getNowMillis(): Long {
            val now = System.currentTimeMillis()
            // A seconds-sized value such as 1,700,000,000 is scaled to 1,700,000,000,000; a
            // millisecond value is returned unchanged.
            return if (now < TIME_THRESHOLD) {
                now * MILLIS_PER_SECOND
            } else {
                now
            }
        }

        /**
         * 获取当前时间戳
         *
         * @return 当前时间戳，单位s
         */
        @JvmStatic
        fun getNowSeconds(): Long {
            val now = System.currentTimeMillis()
            // Integer division truncates, so 1,700,000,000,999 becomes 1,700,000,000; a value at
            // or below the threshold is returned as is.
            return if (now > TIME_THRESHOLD) {
                now / MILLIS_PER_SECOND
            } else now
        }

        /**
         * long to 时间格式
         *
         * @param ms     毫秒
         * @param format 输出格式
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // When TextUtil.Checker.isEmpty rejects the pattern, an empty string is returned and
            // no formatter is built.
            if (TextUtil.Checker.isEmpty(format)) {
                return ""
            }
            // A new formatter is built on each call, using the device's default locale and time
            // zone.
            return SimpleDateFormat(format).format(Date(ms))
        }

        /**
         * 取小时和分钟 取天
         *
         * @return int[]
         */
        @JvmStatic
        fun getDateParts(time: Long): IntArray? {
            // The order is day of month, then hour (0–23), then minute, all in the device's
            // default time zone.
            val ints = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            ints[0] = calendar[Calendar.DATE]
            ints[1] = calendar[Calendar.HOUR_OF_DAY]
            ints[2] = calendar[Calendar.MINUTE]
            return ints
        }

        /**
         * 判断相同的日期
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendar1 = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 zone, so the day boundary falls at that zone's
            // midnight whatever the device zone is; year plus day-of-year then identifies the
            // date.
            calendar1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar1.timeInMillis = millisec1
            val calendar2 = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
        }

        @JvmStatic
        fun getServerTimeString(): String? {
            // The value from DeviceInfo.getServerTime is returned as decimal digits.
            val second: Long = DeviceInfo.getServerTime()
            return second.toString()
        }

        @JvmStatic
        fun formatMinutesSeconds(ms: Long): String {
            // Example: 3,725,000 ms is 3725 s, which gives seconds 5 and minutes 62 % 60 = 2, so
            // the result is "02:05"; whole hours are dropped.
            val seconds: Long = ms / 1000 % 60
            val minutes: Long = ms / 1000 / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * 当前时间戳 to 时间格式
         *
         * @param format 输出格式
         */
        @JvmStatic
        fun formatNow(format: String?): String? {
            return formatTime(getNowMillis(), format)
        }
    }
}
