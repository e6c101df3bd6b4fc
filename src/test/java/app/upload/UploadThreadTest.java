package app.upload;

import static org.junit.Assert.*;

import android.util.Pair;
import com.anbase.downup.trans.TransInfo;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upload thread posts a form field and a file as multipart to a server on 127.0.0.1 and hands its answer to the listener. */
@RunWith(RobolectricTestRunner.class)
public class UploadThreadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uploadsMultipart() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", ex -> {
            body.set(ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] ok = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, ok.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(ok); }
        });
        server.start();
        try {
            File photo = tmp.newFile("face.jpg");
            Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
            UploadRequest request = new UploadRequest(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
            request.getParams().add(Pair.create("orderId", "42"));
            request.addFile("image", photo.getPath(), MimeTypes.getMimeType(photo.getName()), "face.jpg");
            AtomicReference<String> result = new AtomicReference<>();
            request.setListener(result::set);
            UploadThread thread = new UploadThread(RuntimeEnvironment.getApplication(), new TransInfo("1"), request);
            thread.start();
            thread.join(10000);
            assertEquals("{\"errno\":0}", result.get());
            assertTrue(body.get().startsWith("multipart/form-data; boundary=" + request.boundary));
            assertTrue(body.get().contains("name=\"orderId\"\r\n\r\n42\r\n--" + request.boundary));
            assertTrue(body.get().contains("filename=\"face.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA\r\n--" + request.boundary + "--"));
            assertEquals(8, request.currentBytes);
        } finally {
            server.stop(0);
        }
    }
}
