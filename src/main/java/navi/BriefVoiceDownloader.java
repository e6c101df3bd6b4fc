/*
 * Fetches a zip over HTTP into a fixed file under baseDir, then extracts it into unzipDir. The
 * callback gets either onDownloadFailed alone, or onDownloadSuccess followed by one of
 * onDecompressSuccess and onDecompressFailed. The zip is deleted after the extraction attempt.
 */
package navi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the brief voice pack zip into baseDir and unzips it into unzipDir. Blocks the caller,
 * so call it off the main thread.
 */
public class BriefVoiceDownloader {

    public interface DownloadCallback {
        void onDownloadSuccess();

        void onDecompressSuccess(String ttsFilePath);

        void onDecompressFailed(Exception e);

        void onDownloadFailed();
    }

    public void download(String url, String baseDir, String unzipDir, DownloadCallback callback) {
        // The name is fixed, so each download overwrites the previous zip.
        File zip = new File(baseDir, "brief_pkg.zip");
        zip.getParentFile().mkdirs();
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status or a missing body fails the download before any file is written.
            if (!response.isSuccessful() || response.body() == null) {
                callback.onDownloadFailed();
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zip)) {
                copy(in, out);
            }
        } catch (IOException | IllegalArgumentException e) {
            callback.onDownloadFailed();
            return;
        }
        callback.onDownloadSuccess();
        try {
            unzip(zip, new File(unzipDir));
            // The unzip directory path itself is passed as the voice file path.
            callback.onDecompressSuccess(unzipDir);
        } catch (IOException e) {
            callback.onDecompressFailed(e);
        } finally {
            zip.delete();
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        // The trailing separator keeps a sibling such as voice2 from matching a root of voice/.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new java.io.FileInputStream(zip))) {
            for (ZipEntry entry = zin.getNextEntry(); entry != null; entry = zin.getNextEntry()) {
                File target = new File(dir, entry.getName());
                // Example: an entry named ../x resolves outside dir and stops the whole unzip,
                // which then becomes onDecompressFailed. Entries already written stay on disk.
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Creates the parent directories of files whose directory entry is missing or
                // comes later.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zin, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        // Stops when read returns -1; on the zip stream, that marks the end of the current entry
        // only.
        for (int n = in.read(buf); n > 0; n = in.read(buf)) {
            out.write(buf, 0, n);
        }
    }
}
