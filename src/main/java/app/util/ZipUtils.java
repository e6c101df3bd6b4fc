/*
 * Writes zip archives from lists of files. zipEntries merges several sources, each with its own
 * base directory and optional prefix, while zipFiles archives one list relative to one base
 * directory. Both delete any existing target, copy each file into its own entry through a 1 KB
 * buffer, and skip a file whose read fails without aborting the archive. A failure outside the
 * per-file step deletes the target.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ZipUtils {
    public static void zipEntries(List<ZipEntrySource> zipEntrySources, File targetFile) {
        // Null or empty input returns before the target is touched, so an existing file there is
        // kept.
        if (zipEntrySources == null || zipEntrySources.isEmpty()) {
            return;
        }

        if (targetFile.exists()) {
            targetFile.delete();
        }

        ZipOutputStream outputStream = null;

        try {
            targetFile.createNewFile();
            outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(targetFile)));

            for (ZipEntrySource zipEntrySource : zipEntrySources) {
                List<File> files = zipEntrySource.files;
                File baseDir = zipEntrySource.baseDir;
                String entryPrefix = zipEntrySource.entryPrefix;

                // A source with no files adds nothing, and the loop moves on to the next source.
                if (files == null || files.size() <= 0) {
                    continue;
                }

                byte[] buffer = new byte[1024];

                for (int i = 0; i < files.size(); i ++) {
                    InputStream inputStream = null;
                    try {
                        File file = files.get(i);
                        String zipEntryName;

                        if (baseDir == null) {
                            zipEntryName = file.getName();
                        }
                        else {
                            // Builds a name relative to baseDir: base /data/logs and file
                            // /data/logs/a/b.txt give "a/b.txt". A file outside baseDir keeps its
                            // full absolute path.
                            zipEntryName = file.getAbsolutePath().replace(baseDir.getAbsolutePath() + "/", "");
                        }

                        if (!TextUtils.isEmpty(entryPrefix)) {
                            // With prefix "crash", "a/b.txt" becomes "crash/a/b.txt"; a null or
                            // empty prefix leaves the name unchanged.
                            zipEntryName = entryPrefix + "/" + zipEntryName;
                        }

                        // A name already used earlier makes putNextEntry throw a ZipException, and
                        // the per-file catch then leaves that file out.
                        outputStream.putNextEntry(new ZipEntry(zipEntryName));

                        inputStream = new FileInputStream(file);
                        int len;

                        while((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }

                        outputStream.closeEntry();
                    }
                    catch (Exception e) {
                        // A missing or unreadable file is logged here, and the loop continues with
                        // the next file.
                        e.printStackTrace();
                    }
                    finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                        catch (Exception e) {
                        }
                    }
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            // Outer failures, such as being unable to create the target, remove the partial
            // archive, and the stream is still closed in finally.
            targetFile.delete();
        }
        finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            catch (IOException e) {
            }
        }
    }

    public static void zipFiles(File baseDir, List<File> files, File targetFile) {
        if (targetFile.exists()) {
            targetFile.delete();
        }

        ZipOutputStream outputStream = null;

        try {
            targetFile.createNewFile();
            outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(targetFile)));

            // Runs after the target and stream exist, so a null or empty list still leaves an
            // empty archive, written when finally closes the stream.
            if (files == null || files.size() <= 0) {
                return;
            }

            byte[] buffer = new byte[1024];

            for (int i = 0; i < files.size(); i ++) {
                InputStream inputStream = null;
                try {
                    File file = files.get(i);
                    // Removes every occurrence of the base path and then one leading slash, so
                    // /data/logs/x.txt under /data/logs gives "x.txt". A null baseDir throws here
                    // for each file, and the per-file catch skips them all.
                    String zipEntryName = file.getAbsolutePath().replace(baseDir.getAbsolutePath(), "");
                    if (zipEntryName.startsWith("/")) {
                        zipEntryName = zipEntryName.substring(1);
                    }
                    outputStream.putNextEntry(new ZipEntry(zipEntryName));

                    inputStream = new FileInputStream(file);
                    int len;

                    while((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }

                    outputStream.closeEntry();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                    catch (Exception e) {
                    }
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            targetFile.delete();
        }
        finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            catch (IOException e) {
            }
        }
    }

    /**
     * Describes one group of files for zipEntries: an optional name prefix, an optional base
     * directory for relative names, and the files themselves.
     */
    public static class ZipEntrySource
    {
        public String entryPrefix;
        public File baseDir;
        public List<File> files;

        public ZipEntrySource(String entryPrefix, File baseDir, List<File> files) {
            this.entryPrefix = entryPrefix;
            this.baseDir = baseDir;
            this.files = files;
        }
    }
}
