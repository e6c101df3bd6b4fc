/*
 * Function object that calls ReqEnv.instance() on each invoke and hands back its result.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ReqEnv

internal object ReqEnvProvider : () -> ReqEnv {
    override fun invoke(): ReqEnv {
        return ReqEnv.instance()
    }

}
