/*
 * Function object returning ToastService.instance, read again on every invoke rather than held
 * here.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService

internal object ToastServiceProvider : () -> ToastService {
    override fun invoke(): ToastService {
        return ToastService.instance
    }

}
