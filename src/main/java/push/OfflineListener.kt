/*
 * Receives one boolean when connectivity changes: true for offline, false for restored.
 */
package push

import app.annotation.KeepAnnotation

/*
* 用来监听连接断开或者恢复
* */
@KeepAnnotation
interface OfflineListener {
    fun onOfflineStateChanged(isOffline: Boolean)
}
