/*
 * Builds a TLS socket factory around one CertificateTrustManager that wraps a certificate parsed
 * from PEM text. The constructor parses the text, creates the trust manager, and initializes an
 * SSLContext with no key managers, that trust manager as the sole entry and the default random
 * source.
 */
package ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 使用指定证书校验的 SSLSocketFactory
 */
public class CertPinnedSocketFactory {

    public final SSLSocketFactory socketFactory;
    public final CertificateTrustManager trustManager;

    public CertPinnedSocketFactory(String pemCertificate)
        throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        X509Certificate certificate = parseCertificate(pemCertificate);
        this.trustManager = new CertificateTrustManager(certificate);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {trustManager}, null);
        this.socketFactory = sslContext.getSocketFactory();
    }

    /**
     * Returns null for null or blank text, and also when parsing fails, because every exception is
     * printed and swallowed; the constructor passes that null straight to CertificateTrustManager.
     * The bytes are taken in the platform default charset.
     */
    public static X509Certificate parseCertificate(String pemCertificate) {
        if (pemCertificate == null || pemCertificate.trim().isEmpty()) {
            return null;
        }

        X509Certificate certificate = null;
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(pemCertificate.getBytes());
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable useless) {
                }
            }
        }

        return certificate;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
