/*
 * An error type that passes code 1 and a fixed message to DLocationError.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
class FLPLaneLineDataError:DLocationError(1, "车道线数据异常")
