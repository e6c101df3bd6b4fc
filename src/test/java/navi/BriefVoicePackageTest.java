/*
 * Checks that BriefVoicePackage downloads and unpacks the brief voice pack only when its local
 * copy is missing or does not match. A local HttpServer serves an in-memory zip holding one entry
 * and counts the requests. The toggle written to shared preferences gives the download URL and the
 * MD5 of the unpacked bytes, not of the zip, so the check is made against the extracted file.
 * Three checkAndDownload calls cover a missing file, a matching file and a corrupted file.
 */
package navi;

import static org.junit.Assert.*;

import com.didi.hawiinav.common.utils.NaviConfigUtils;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BriefVoicePackageTest {

    @Test
    public void keepsAMatchingPackElseDownloadsAndUnzipsIt() throws Exception {
        byte[] voice = "brief voice data".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("brief_pkg.dat"));
            out.write(voice);
        }
        AtomicInteger downloads = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/brief.zip", ex -> {
            downloads.incrementAndGet();
            ex.sendResponseHeaders(200, zip.size());
            ex.getResponseBody().write(zip.toByteArray());
            ex.close();
        });
        server.start();
        try {
            // commit() writes synchronously, so the toggle is already in place when
            // BriefVoicePackage is constructed.
            RuntimeEnvironment.getApplication().getSharedPreferences("apollo_toggles", 0).edit()
                    .putString(NaviConfigUtils.TOGGLE_BRIEF_VOICE, "{\"allow\":true,\"params\":{\"url\":\"http://127.0.0.1:"
                            + server.getAddress().getPort() + "/brief.zip\",\"md5\":\"" + DigestUtils.md5Hex(voice) + "\"}}").commit();
            BriefVoicePackage pack = new BriefVoicePackage(RuntimeEnvironment.getApplication());
            File kept = new File(BriefVoicePackage.pkgDirPath);
            assertFalse(kept.exists());

            pack.checkAndDownload();
            // The download count is read right after the call returns, so the whole fetch and
            // unpack finishes inside checkAndDownload.
            assertEquals(1, downloads.get());
            assertArrayEquals(voice, Files.readAllBytes(kept.toPath()));

            // The kept file matches the MD5, so no request is made.
            pack.checkAndDownload();
            assertEquals(1, downloads.get());

            Files.write(kept.toPath(), "broken".getBytes(StandardCharsets.UTF_8));
            // Overwritten content no longer matches the MD5, which forces a second download that
            // restores the original bytes.
            pack.checkAndDownload();
            assertEquals(2, downloads.get());
            assertArrayEquals(voice, Files.readAllBytes(kept.toPath()));
        } finally {
            // The server is stopped even when an assert fails, so its port and threads are
            // released.
            server.stop(0);
        }
    }
}
