/*
 * Function object that calls Logger2.instance() and returns its result on every invoke.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Logger2

internal object LoggerProvider : () -> Logger2 {
    override fun invoke(): Logger2 {
        return Logger2.instance()
    }

}
