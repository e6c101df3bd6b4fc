/*
 * Typed receiver: lists the message type ids it wants, then gets matching envelopes.
 */
package push

import pushmodel.PushEnvelope
import app.annotation.KeepAnnotation

@KeepAnnotation
interface PushListener<T> {
    fun getTargetMsgTypes(): IntArray
    fun onReceived(dmcMsg: PushEnvelope<T>)
}
