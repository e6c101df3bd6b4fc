/*
 * Supplies sets for travel serving state listeners; each invoke returns an independent, empty set
 * that allows concurrent add, remove and iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class ServingStateListeners : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    companion object {
        @JvmField
        val instance = ServingStateListeners()
    }

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        // Removing a listener during iteration does not throw or break the loop in progress.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
