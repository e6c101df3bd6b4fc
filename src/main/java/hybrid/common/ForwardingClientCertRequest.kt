/*
 * Wraps a ClientCertRequest2 and forwards each query and action to the delegate unchanged. The
 * wrapper keeps no state besides the delegate, so call order and results follow whatever the
 * delegate enforces.
 */
package hybrid.common

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/** Passes every call straight through to [delegate]; [context] is accepted but not used. */
class ForwardingClientCertRequest(
    private val delegate: ClientCertRequest2,
    context: Context
) : ClientCertRequest2 {
    /**
     * getOrigin comes from Callback rather than ClientCertRequest2. Forwarding it makes the
     * wrapper report the delegate's origin instead of its own.
     */
    override fun getOrigin(): Any? = delegate.getOrigin()

    override fun getErrorCode(): Int {
        return delegate.getErrorCode()
    }

    override fun getKeyTypes(): Array<String?>? {
        return delegate.getKeyTypes()
    }

    override fun getAlias(): String? {
        return delegate.getAlias()
    }

    override fun getIssuers(): Array<Principal?>? {
        return delegate.getIssuers()
    }

    override fun useCredentials(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        delegate.useCredentials(key, certificates)
    }

    override fun complete() {
        delegate.complete()
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun getHost(): String? = delegate.getHost()

    override fun getPort(): Int = delegate.getPort()

    override fun ignore() {
        delegate.ignore()
    }
}
