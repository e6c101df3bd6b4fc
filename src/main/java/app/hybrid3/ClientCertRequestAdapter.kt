/*
 * Wraps a possibly null platform client-certificate request so it can be used as a
 * ClientCertRequest2. Each method forwards to the wrapped request when there is one. With no
 * request, actions do nothing and queries return null, or -1 for the port.
 */
package app.hybrid3

import android.os.Build
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import hybrid.common.ClientCertRequest2
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ClientCertRequestAdapter(private val request: ClientCertRequest?) : ClientCertRequest2 {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancel() {
        request?.cancel()
    }

    /**
     * Returns the wrapped platform object itself, which is null when the adapter was built without
     * one.
     */
    override fun getOrigin(): Any? {
        return request
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getPort(): Int {
        return request?.port ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getHost(): String? {
        return request?.host
    }

    override fun getKeyTypes(): Array<String?>? {
        return request?.keyTypes
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getIssuers(): Array<Principal?>? {
        return request?.principals
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun useCredentials(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        request?.proceed(key, certificates)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun ignore() {
        // Continues without a certificate; unlike cancel(), this does not abort the request.
        request?.ignore()
    }

    // The platform request carries no error code or alias, and proceed() already completes it.
    override fun getErrorCode(): Int = 0

    override fun getAlias(): String? = null

    override fun complete() {
    }
}
