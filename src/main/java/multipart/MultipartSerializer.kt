/*
 * Turns a map of params into one streamed multipart/form-data body. Parts follow in map order, and
 * the end boundary closes the body. getBoundary gives the boundary for the Content-Type header.
 */
package multipart

import app.upload.MimeTypes
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.SequenceInputStream
import java.util.Collections
import java.util.UUID

/**
 * Writes params as a multipart/form-data body: a File value becomes a file part (its type from its extension),
 * a ByteArray an octet-stream part, anything else a text field. One boundary per serializer.
 */
class MultipartSerializer {

    /**
     * 32 hex digits follow the prefix, and the boundary is the same for every body this serializer
     * writes.
     */
    private val boundary = "----multipart" + UUID.randomUUID().toString().replace("-", "")

    fun getBoundary(): String = boundary

    fun serialize(params: Map<String, Any?>): InputStream {
        val parts = ArrayList<InputStream>()
        for ((name, value) in params) {
            val head = StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"')
            when (value) {
                is File -> {
                    head.append("; filename=\"").append(value.name).append("\"\r\n")
                        .append("Content-Type: ").append(MimeTypes.getMimeType(value.name)).append("\r\n\r\n")
                    parts.add(text(head.toString()))
                    // The file is opened here, so a missing file makes serialize throw.
                    parts.add(FileInputStream(value))
                }
                is ByteArray -> {
                    head.append("; filename=\"").append(name).append("\"\r\n")
                        .append("Content-Type: ").append(MimeTypes.MIME_OCTET_STREAM).append("\r\n\r\n")
                    parts.add(text(head.toString()))
                    parts.add(ByteArrayInputStream(value))
                }
                else -> parts.add(text(head.append("\r\n\r\n").append(value?.toString() ?: "").toString()))
            }
            parts.add(text("\r\n"))
        }
        // An empty map gives only this closing line.
        parts.add(text("--$boundary--\r\n"))
        return SequenceInputStream(Collections.enumeration(parts))
    }

    private fun text(s: String): InputStream = ByteArrayInputStream(s.toByteArray(Charsets.UTF_8))
}
