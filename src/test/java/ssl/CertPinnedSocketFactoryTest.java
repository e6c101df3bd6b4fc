/*
 * Builds a TLS server on loopback from PEM resources under /tls and runs three client handshakes
 * against it with CertPinnedSocketFactory. Each handshake call pairs one accept on a helper thread
 * with one client connection, so the shared server socket serves one connection per call.
 */
package ssl;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import org.junit.Test;

/** A TLS server on 127.0.0.1 with the test's own certificate: the pinned factory trusts it, and refuses it when another certificate is pinned. */
public class CertPinnedSocketFactoryTest {

    private static String read(String name) throws Exception {
        try (InputStream in = CertPinnedSocketFactoryTest.class.getResourceAsStream("/tls/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
    }

    /**
     * Returns true only when the client handshake completes; an SSLException means the pin refused
     * the server, while any other exception propagates and fails the test.
     */
    private static boolean handshake(String pinnedPem, SSLServerSocket server) throws Exception {
        // accept and the server-side handshake block, so they run on their own thread; the
        // server's error when the client aborts is ignored.
        Thread accept = new Thread(() -> {
            try (SSLSocket s = (SSLSocket) server.accept()) {
                s.startHandshake();
            } catch (Exception ignored) {
            }
        });
        accept.start();
        try (SSLSocket client = (SSLSocket) new CertPinnedSocketFactory(pinnedPem).getSocketFactory()
                .createSocket("127.0.0.1", server.getLocalPort())) {
            client.startHandshake();
            return true;
        } catch (javax.net.ssl.SSLException e) {
            return false;
        } finally {
            accept.join(5000);
        }
    }

    @Test
    public void trustsThePinnedCertificateOnly() throws Exception {
        String certPem = read("server_cert.pem");
        // Strips the PEM armour lines and whitespace; the base64 left must decode to an
        // unencrypted PKCS#8 EC key.
        String keyBody = read("server_key.pem").replaceAll("-----[A-Z ]+-----|\\s", "");
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        Certificate cert = CertPinnedSocketFactory.parseCertificate(certPem);
        ks.setKeyEntry("server", KeyFactory.getInstance("EC")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keyBody))), new char[0], new Certificate[] {cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, new char[0]);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        try (SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory().createServerSocket(0, 5,
                java.net.InetAddress.getByName("127.0.0.1"))) {
            assertTrue(handshake(certPem, server));
            assertFalse(handshake(read("other_cert.pem"), server));
            // Text that isn't a certificate must end in an SSLException, from the factory or the
            // handshake, for this to pass.
            assertFalse(handshake("not a certificate", server));
        }
    }
}
