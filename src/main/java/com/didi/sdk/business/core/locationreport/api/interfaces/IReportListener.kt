/*
 * A no-argument callback that is invoked when a report happens.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

/**
 * 上报监听器
 */
interface IReportListener {
   fun onReport()
}
