/*
 * Declares a callback exposing a result code, Intent data and request details, with parseResult
 * mapping a code and Intent to URIs.
 */
package hybrid.common

import android.content.Intent
import android.net.Uri

interface IntentResultCallback : Callback {
    val resultCode: Int
    val data: Intent?
    val requestedPermissions: Array<String?>?
    val isCanceled: Boolean
    val title: CharSequence?
    val referrer: String?

    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?
}
