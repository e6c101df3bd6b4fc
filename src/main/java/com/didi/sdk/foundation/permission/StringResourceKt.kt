/*
 * Turns a resource id into its string; ids of zero or below give an empty string.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

internal fun Int.getStringOrEmpty(): String = if (this <= 0) "" else BusinessApi.getProvider().appContext.getString(this)
