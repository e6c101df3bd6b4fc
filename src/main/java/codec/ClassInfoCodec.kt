/*
 * serialize sorts the names so that equal sets always give equal text, e.g. {"b","a"} gives
 * "a\nb"; compress then gzips that text's UTF-8 bytes.
 */
package codec

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Class names to report: one name a line (sorted), gzip-compressed for upload. */
object ClassInfoCodec {
    @JvmStatic
    fun serialize(names: Set<String>): String = names.sorted().joinToString("\n")

    @JvmStatic
    fun compress(content: String): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the gzip stream before toByteArray runs, so the gzip trailer is already
        // written into the returned bytes.
        GZIPOutputStream(out).use { it.write(content.toByteArray(Charsets.UTF_8)) }
        return out.toByteArray()
    }
}
