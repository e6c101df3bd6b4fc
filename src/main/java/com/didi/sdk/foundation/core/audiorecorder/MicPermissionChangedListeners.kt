/*
 * Builds thread-safe sets for mic permission callbacks; the factory itself keeps no state.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class MicPermissionChangedListeners : () -> MutableSet<MicPermissionCheckCallback> {

    companion object {
        /**
         * JvmField exposes instance as a plain static field, so Java code reads it without a
         * getter.
         */
        @JvmField
        val instance: MicPermissionChangedListeners = MicPermissionChangedListeners()
    }

    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
