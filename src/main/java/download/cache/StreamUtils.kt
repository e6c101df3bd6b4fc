/*
 * Stream helpers that copy, read into bytes or text, and close streams while swallowing failures.
 * Every read and copy routine drains input until read returns -1 and leaves both streams open, so
 * callers must close them. Text and byte reads use a buffer subclass that exposes its backing
 * array to avoid extra copies.
 */
package download.cache

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object StreamUtils {
    const val DEFAULT_BUFFER_SIZE = 8192

    val EMPTY_BYTES = ByteArray(0)

    /**
     * Flush and close each have their own try, so close still runs when flush throws.
     */
    fun flushAndClose(os: OutputStream?) {
        if (os != null) {
            try {
                os.flush()
            } catch (ignored: IOException) {
            }

            try {
                os.close()
            } catch (ignored: IOException) {
            }
        }
    }
    fun readTextSized(input: InputStream, approxStringLength: Int): String {
        return readTextWithCharset(input, approxStringLength, "UTF-8")
    }

    fun readText(input: InputStream): String {
        // `available()` is only a hint and may be 0; the text reader then uses the default buffer
        // size.
        return readTextWithCharset(input, input.available(), "UTF-8")
    }

    fun readBytes(input: InputStream): ByteArray {
        return readBytesSized(input, input.available())
    }

    fun copyTo(input: InputStream, out: OutputStream) {
        return copyToWithBufferSize(input, out, DEFAULT_BUFFER_SIZE)
    }

    @JvmStatic fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: Exception) {
            }
        }
    }

    fun readTextWithCharset(input: InputStream, approxStringLength: Int, charsetName: String): String {
        // Only the first `size()` bytes are decoded because the backing array may hold unused
        // capacity past the written count.
        val baos = ExposedByteArrayOutputStream(Math.max(0, approxStringLength))
        // Reads in chunks the size of the estimate when it is positive, else 8192; e.g. an
        // estimate of 0 gives 8192-byte reads.
        copyToWithBufferSize(input, baos, if (approxStringLength > 0) approxStringLength else DEFAULT_BUFFER_SIZE)
        return String(baos.buffer, 0, baos.size(), Charset.forName(charsetName))
    }

    fun copyToWithBufferSize(input: InputStream, out: OutputStream, bufferSize: Int) {
        val buffer = ByteArray(bufferSize)

        // Copy all
        var len = input.read(buffer)
        while (len != -1) {
            out.write(buffer, 0, len)
            len = input.read(buffer)
        }
    }

    fun readBytesSized(input: InputStream, estimatedSize: Int): ByteArray {
        val baos = ExposedByteArrayOutputStream(Math.max(0, estimatedSize))
        copyTo(input, baos)
        return baos.toByteArray()
    }

    /**
     * A null buffer falls back to a copy with a fresh 8192-byte buffer.
     */
    fun copyToWithBuffer(input: InputStream, out: OutputStream, buffer: ByteArray?) {
        if (buffer != null) {
            var len = input.read(buffer)
            while (len != -1) {
                out.write(buffer, 0, len)
                len = input.read(buffer)
            }
        } else {
            StreamUtils.copyTo(input, out)
        }
    }

    /**
     * Exposes the protected `buf` so callers can read written bytes without copying them.
     */
    class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        internal val buffer: ByteArray
            get() = buf

        @Synchronized
        override fun toByteArray(): ByteArray {
            // Avoids a copy if the buffer is the same length of the count
            return if (count == buf.size) buf else super.toByteArray()
        }
    }
}
