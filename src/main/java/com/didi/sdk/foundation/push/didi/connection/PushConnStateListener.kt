/*
 * Forwards every link state to PushConnService, then reports drops and reconnections to
 * DiPushCenter.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/** Passes link states to the connection service and tells offline listeners when the link drops or returns. */
class PushConnStateListener(val context: Context) : IConnectionRspListener {
    override fun onConnectionRsp(state: Int) {
        PushConnService.onStateChanged(state)
        // State 0 (connecting) is not reported. A state of -1 gives notifyOfflineState(true), and
        // 1 gives notifyOfflineState(false).
        if (state != 0) DiPushCenter.notifyOfflineState(state < 0)
    }
}
