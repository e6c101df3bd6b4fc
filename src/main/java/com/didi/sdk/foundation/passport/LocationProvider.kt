/*
 * Function object that returns LocService.instance, read again on every invoke.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocService

internal object LocationProvider : () -> LocService {
    override fun invoke(): LocService {
        return LocService.instance
    }
}
