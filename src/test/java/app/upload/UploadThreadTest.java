/*
 * Writes an 8-byte file and builds an UploadRequest with one form field and that file. It runs an
 * UploadThread against a local backend and waits up to ten seconds for it. It then checks three
 * things: the listener got a reply with errno 0, the backend saw the file part with its name, type
 * and bytes, and the request counted all 8 bytes.
 */
package app.upload;

import static org.junit.Assert.*;

import android.util.Pair;
import com.anbase.downup.trans.TransInfo;
import com.peltelin.driver.backend.BackendStub;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upload thread posts a form field and a file as multipart to the backend stand-in and hands its answer to the listener; the backend keeps the upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadThreadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uploadsMultipart() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            File photo = tmp.newFile("face.jpg");
            Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
            UploadRequest request = new UploadRequest(RuntimeEnvironment.getApplication(),
                    UploadConfig.getUploadUrl());
            request.getParams().add(Pair.create("orderId", "42"));
            request.addFile("image", photo.getPath(), MimeTypes.getMimeType(photo.getName()), "face.jpg");
            AtomicReference<String> result = new AtomicReference<>();
            request.setListener(result::set);
            UploadThread thread = new UploadThread(RuntimeEnvironment.getApplication(), new TransInfo("1"), request);
            thread.start();
            // join with a timeout doesn't fail on its own; if the thread is still running, result
            // stays null and the check below throws.
            thread.join(10000);
            assertTrue(result.get(), result.get().startsWith("{\"errno\":0"));
            // The expected snippet is the part's last header line ending in CRLF, a blank line,
            // then the raw file bytes; image/jpeg comes from the .jpg name.
            assertTrue(backend.uploads().get(0).contains("face.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA"));
            assertEquals(8, request.currentBytes);
        } finally {
            backend.stop();
        }
    }
}
