/*
 * Declares a client-certificate request callback with queries for error code, key types, alias,
 * issuers, host and port, and calls to supply credentials or end the request.
 */
package hybrid.common

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface ClientCertRequest2 : Callback {
    fun getErrorCode(): Int
    fun getKeyTypes(): Array<String?>?
    fun getAlias(): String?
    fun getIssuers(): Array<Principal?>?

    fun useCredentials(key: PrivateKey?, certificates: Array<X509Certificate?>?)

    fun complete();
    fun cancel();
    fun getHost(): String?
    fun getPort(): Int
    fun ignore()
}
