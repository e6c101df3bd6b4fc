/*
 * Builds a small folder tree in a temporary directory and zips it two ways. zipFiles names entries
 * by their path relative to the base folder, and zipEntries puts a ZipEntrySource's files under
 * its prefix. A second test checks FileHasher's MD5 hex string and the MimeTypes lookup by
 * extension.
 */
package app.util;

import static org.junit.Assert.*;

import app.hash.FileHasher;
import app.upload.MimeTypes;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Zips files under their relative names and reads them back; the MD5 of a file; MIME type by extension. */
public class ZipUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipsUnderRelativeNames() throws Exception {
        File base = tmp.newFolder("logs");
        File a = new File(base, "a.txt");
        Files.write(a.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        // The nested file shows that subfolders keep their relative path, sub/b.txt, in the entry
        // name.
        File b = new File(base, "sub/b.txt");
        b.getParentFile().mkdirs();
        Files.write(b.toPath(), "world".getBytes(StandardCharsets.UTF_8));
        File zip = new File(tmp.getRoot(), "out.zip");
        ZipUtils.zipFiles(base, Arrays.asList(a, b), zip);
        try (ZipFile z = new ZipFile(zip)) {
            assertEquals("world", new String(z.getInputStream(z.getEntry("sub/b.txt")).readAllBytes(), StandardCharsets.UTF_8));
            assertNotNull(z.getEntry("a.txt"));
        }
        File zip2 = new File(tmp.getRoot(), "out2.zip");
        // With prefix p and base logs, logs/sub/b.txt becomes the entry p/sub/b.txt.
        ZipUtils.zipEntries(Collections.singletonList(new ZipUtils.ZipEntrySource("p", base, Collections.singletonList(b))), zip2);
        try (ZipFile z = new ZipFile(zip2)) {
            assertNotNull(z.getEntry("p/sub/b.txt"));
        }
    }

    @Test
    public void md5AndMime() throws Exception {
        File a = tmp.newFile("a.txt");
        Files.write(a.toPath(), "order-77".getBytes(StandardCharsets.UTF_8));
        assertEquals("057eb7d82bf0df6e7ff9b49565bbf115", FileHasher.computeFileMd5(a));
        // The extension is matched case-insensitively after the query string is dropped, so
        // logo.PNG?v=1 gives image/png. A dot only in a folder name, as in dir.v2, doesn't count,
        // so file gets the octet-stream fallback.
        assertEquals("image/png", MimeTypes.getMimeType("https://h/x/logo.PNG?v=1"));
        assertEquals("application/x-javascript", MimeTypes.getMimeType("app.js"));
        assertEquals(MimeTypes.MIME_OCTET_STREAM, MimeTypes.getMimeType("https://h/dir.v2/file"));
    }
}
