/*
 * Function object of type () -> BusinessRouter that returns BusinessRouter.instance on every
 * invoke.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.BusinessRouter

internal object WebServiceProvider : () -> BusinessRouter {
    override fun invoke(): BusinessRouter {
        return BusinessRouter.instance
    }
}
