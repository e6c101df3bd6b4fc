/*
 * Creates empty concurrent sets for login state listeners through a single shared factory object.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class LoginStateListeners : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {

    companion object {
        @JvmField
        val instance: LoginStateListeners = LoginStateListeners()
    }

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
        // The ConcurrentHashMap backing lets threads add and remove while others iterate, without
        // ConcurrentModificationException; null listeners are rejected.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
