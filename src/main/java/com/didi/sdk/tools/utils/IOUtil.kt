/*
 * Static I/O helpers for Android: they turn a Uri into a file path, read a whole file as trimmed
 * text, copy streams, write bytes or streams to files or Uris, and prune files by age. Reading
 * runs readFileText → readText → readChars, and readText closes the reader. File writing runs
 * writeBytesToFile → writeStreamToFile → copyStream. deleteFiles walks a directory tree and
 * removes only the files whose last-modified time the caller's predicate accepts. Most failures
 * become a null or false result or a printed stack trace rather than an exception.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.context.AppContextHolder
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    companion object {

        /**
         * Convert uri into filepath
         * @param context Context
         * @param uri Uri
         * @return path of uri
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // For file Uris the path comes straight from the Uri and the content resolver is never
            // queried.
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                return uri.path
            } else {
                var filePath: String? = null
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    try {
                        // Only the first row is read, and its "_data" column is taken as the path;
                        // no row, no such column or a null cursor gives null.
                        val dataIndex = cursor.getColumnIndex("_data")
                        if (dataIndex >= 0) filePath = cursor.getString(dataIndex)
                    } finally {
                        cursor.close()
                    }
                } else {
                    // A cursor with no rows must still be closed; the safe call also covers a null
                    // cursor from the query.
                    cursor?.close()
                }
                return filePath
            }
        }

        @Throws(IOException::class)
        private fun readText(`in`: Reader): String? {
            // use closes the reader even when readChars throws, and the exception still reaches
            // the caller.
            return `in`.use {
                readChars(it)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream): Int {
            // Returns the total number of bytes copied. Neither stream is closed here, so the
            // caller owns both.
            var count = 0
            try {
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var n: Int
                while ((input.read(buffer).also { n = it }) != -1) {
                    count += n
                    output.write(buffer, 0, n)
                }
            } finally {
                // Flushing in finally pushes out whatever was written even if a read or write
                // throws; the exception still propagates.
                output.flush()
            }
            return count
        }

        @Throws(IOException::class)
        private fun readChars(reader: Reader): String? {
            // The reader is drained in 1024-char chunks; for example, a 2500-char file is read as
            // 1024, 1024 and 452 chars, and then read returns -1.
            val buf = CharArray(1024)
            val out = StringWriter()
            var n: Int
            while ((reader.read(buf).also { n = it }) != -1) {
                out.write(buf, 0, n)
            }
            return out.toString()
        }

        /**
         * @param path filepath
         * @return text string of filepath。if error，return null
         */
        @JvmStatic
        fun readFileText(path: String): String? {
            return runCatching {
                // Any failure, including FileReader throwing FileNotFoundException for a missing
                // path, is caught by runCatching and gives null. trim drops leading and trailing
                // whitespace.
                IOUtil.readText(FileReader(path))?.trim()
            }.getOrElse {
                null
            }
        }
    }

    class IOUtilFile {
        companion object {
            /**
             * Write InputStream into [filePath]
             * @param ins InputStream
             * @param filePath output file
             */
            @JvmStatic
            fun writeStreamToFile(ins: InputStream?, filePath: String?): Boolean {
                var ret = false
                if (null == ins || null == filePath) {
                    return ret
                }
                // ret becomes true only after copyStream returns. A failure while opening or
                // copying is swallowed and leaves it false. The input stream is left open.
                runCatching {
                    FileOutputStream(filePath).use {
                        IOUtil.copyStream(ins, it)
                        ret = true
                    }
                }
                return ret
            }

            /**
             * Write bytes data into [fileName]
             * @param data bytes data
             * @param fileName output file
             */
            @JvmStatic
            fun writeBytesToFile(data: ByteArray?, fileName: String?): Boolean {
                // Wrapping the bytes in a stream reuses the file-writing path, so true means the
                // whole array was written.
                return writeStreamToFile(
                    ByteArrayInputStream(data),
                    fileName
                )
            }

            /**
             * Write bytes data into output stream of uri.
             * @param uri Uri
             * @param bytes bytes data
             */
            @JvmStatic
            fun writeBytesToUri(uri: Uri, bytes: ByteArray?) {
                try {
                    BufferedOutputStream(
                        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                            // Content Uris are opened through the app-wide context's resolver. A
                            // null stream becomes a FileNotFoundException, which the catch below
                            // handles. Any other scheme is treated as a plain file path.
                            AppContextHolder.getAppContext().contentResolver.openOutputStream(uri)
                                ?: throw FileNotFoundException(uri.toString())
                        } else {
                            FileOutputStream(uri.path)
                        }
                    ).use { outStream ->
                        outStream.write(bytes)
                        outStream.flush()
                    }
                } catch (e: IOException) {
                    // The IOException is printed and swallowed, so the caller gets no sign of
                    // failure.
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun deleteFiles(dirFile: File?, acceptAction: (Long) -> Boolean) {
                if (dirFile == null || !dirFile.exists()) {
                    return
                }

                // Only files are deleted; directories are walked but never removed. If listFiles
                // returns null for an unreadable directory, the walk stops there.
                if (dirFile.isDirectory) {
                    val files = dirFile.listFiles() ?: return
                    for (file in files) {
                        deleteFiles(file, acceptAction)
                    }
                } else {
                    deleteFile(dirFile, acceptAction)
                }
            }

            @JvmStatic
            private fun deleteFile(file: File, acceptAction: (Long) -> Boolean) {
                // The predicate gets lastModified in milliseconds, so a predicate such as { it <
                // cutoff } deletes files older than cutoff. The result of delete is ignored.
                if (file.exists() && acceptAction.invoke(file.lastModified())) {
                    file.delete()
                }
            }
        }
    }

    class IOUtilStream {
        companion object {
            /**
             * @param context context
             * @param uri resources uri
             * @return InputStream of uri
             */
            @JvmStatic
            fun openInputStream3(context: Context, uri: Uri): InputStream? {
                return try {
                    // Only FileNotFoundException turns into null; any other exception reaches the
                    // caller.
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    null
                }
            }

            @JvmStatic
            fun asCloseable(closeable: Closeable?): Closeable? {
                return closeable.closeQuietly()
            }
        }
    }
}
