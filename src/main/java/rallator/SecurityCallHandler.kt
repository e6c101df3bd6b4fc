/*
 * Contract that handles one SecurityCallEntity and returns its SecurityCallResult directly.
 */
package rallator

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallHandler {
    fun handle(securityCallEntity: SecurityCallEntity): SecurityCallResult
}
