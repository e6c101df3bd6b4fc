/*
 * Pins server trust to one certificate for TLS connections. checkServerTrusted walks the chain
 * from the leaf, checking at each step that the previous certificate is signed by the current one.
 * It accepts on the first certificate that is the pin, or that is signed by the pin and still
 * valid. This manager never accepts client certificates.
 */
package ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain holds the pinned certificate, or a certificate signed by it.
 * With no pinned certificate (bad PEM) every server is refused.
 */
public class CertificateTrustManager implements X509TrustManager {

    public final X509Certificate pinned;

    public CertificateTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned == null) {
            throw new CertificateException("no pinned certificate");
        }
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        for (int i = 0; i < chain.length; i++) {
            X509Certificate cert = chain[i];
            // Any break in the signature links ends the walk and the chain is refused; for
            // example, a leaf not signed by chain[1] fails before chain[1] is compared with the
            // pin.
            if (i > 0) {
                try {
                    // each certificate must be signed by the next one, so the leaf stays tied to the pin
                    chain[i - 1].verify(cert.getPublicKey());
                } catch (Exception broken) {
                    break;
                }
            }
            if (cert.equals(pinned)) {
                // An expired pin throws here and the walk is not retried.
                pinned.checkValidity();
                return;
            }
            try {
                cert.verify(pinned.getPublicKey());
                // An invalid date here is caught below, so the walk moves on to the next
                // certificate instead of failing.
                cert.checkValidity();
                return;
            } catch (Exception ignored) {
                // not signed by the pinned certificate; try the next one
            }
        }
        throw new CertificateException("server certificate is not the pinned one");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return pinned == null ? new X509Certificate[0] : new X509Certificate[] {pinned};
    }
}
