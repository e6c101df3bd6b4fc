/*
 * Handler for one message type id, which receives the message as a nullable string.
 */
package push

import app.annotation.KeepAnnotation

@KeepAnnotation
interface PushMessage2 {
    fun handleMessage(msg: String?)
    val msgType: Int
}
