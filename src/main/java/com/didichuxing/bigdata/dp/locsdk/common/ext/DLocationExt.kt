/*
 * Two validity checks for DLocation: one rejects (0,0) and out-of-range coordinates, with bounds
 * inclusive so longitude 180.0 passes; the other flags NaN in any of five fields.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/**
 * 是否是一个有效的定位点
 */
fun DLocation.locCorrect(): Boolean {
    // 排除(0，0)坐标
    // 经度取值范围为从西经180度至东经180度，纬度取值范围为从南纬90度至北纬90度。
    return (this.longitude != 0.0 || this.latitude != 0.0) && !(this.longitude > 180.0 || this.latitude > 90.0) &&
            !(this.longitude < -180.0 || this.latitude < -90.0)
}

/**
 * 有非法值
 */
fun DLocation.isNaNError(): Boolean{
    return latitude.isNaN() || longitude.isNaN() || accuracy.isNaN() || bearing.isNaN() || speed.isNaN()
}
