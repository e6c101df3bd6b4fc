/*
 * Turns a count of seconds into a localized minutes-and-seconds string, clamping negative input to
 * zero.
 */
package geo.math

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object DurationFormatter {

    @JvmStatic
    fun formatDuration(timeUnitSecond: Long): String {
        val max = Math.max(0, timeUnitSecond)
        // For 125 the format gets 2 minutes and 5 seconds; -3 gives 0 and 0.
        return java.lang.String.format(
            BusinessApi.getInstance().appContext.getString(R.string.common_txt_minute_second),
            max / 60,  // 分钟
            max - TimeUnit.MINUTES.toSeconds(max / 60)
        ) // 秒
    }
}
