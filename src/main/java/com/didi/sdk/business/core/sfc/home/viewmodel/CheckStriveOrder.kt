/*
 * Starts the strive-order check for oid, handing the boolean outcome to checkResultBlock through
 * CheckStriveOrderCallback.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

/**
 * 功能：
 * - 抢单判定请求，结果交给 checkResultBlock
 */
suspend fun SFCMatchOrderListViewModel.checkStriveOrder(oid: String, checkResultBlock: (success: Boolean) -> Unit) {
    SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
}
