/*
 * A response is stored as two files in a subdirectory of the cache dir, both named by the MD5 hex
 * of its key plus an entry index. Both get and put need FusionEngine.init to have set a context;
 * without one, get returns null and put does nothing. get rebuilds a response only when both files
 * exist and the metadata parses, marks its headers as coming from the cache, and turns every
 * failure into a miss.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import fusion.constants.DISK
import fusion.constants.ENTRY_BODY
import fusion.constants.ENTRY_METADATA
import fusion.constants.FUSION_HEADER_KEY
import fusion.constants.FUSION_HEADER_SOURCE_CACHE
import fusion.constants.HYBRID_DIR
import hybrid.HybridResponse
import hybrid.ResponseBuilder
import org.apache.commons.codec.digest.DigestUtils
import org.json.JSONObject
import java.io.File

/**
 * Disk cache of page resources under the app's cache dir: for each key a metadata file (status,
 * MIME type, encoding, headers) and a body file. Only complete 200 responses are stored.
 */
object DiskCacheManager {

    private fun entry(key: String, index: Int): File? {
        val context = FusionEngine.getInstance().getContext() ?: return null
        // MD5 hex gives every key, however long or oddly formed, a fixed-length file name.
        return File(File(context.cacheDir, HYBRID_DIR), DigestUtils.md5Hex(key) + "." + index)
    }

    @JvmStatic
    fun get(key: String): HybridResponse? {
        val meta = entry(key, ENTRY_METADATA) ?: return null
        val body = entry(key, ENTRY_BODY) ?: return null
        if (!meta.isFile || !body.isFile) return null
        return try {
            val json = JSONObject(meta.readText())
            val headers = HashMap<String, String>()
            // Every stored header is restored as a string; a header that fails to read makes the
            // whole entry a miss through the catch below.
            json.optJSONObject("headers")?.let { h -> h.keys().forEach { headers[it] = h.getString(it) } }
            // Overwrites any source tag that was saved with the response, so a cached copy always
            // reports the cache as its source.
            headers[FUSION_HEADER_KEY] = FUSION_HEADER_SOURCE_CACHE
            // put leaves out any key whose value is null, so optString then gives "" and ifEmpty
            // turns that back into null for the MIME type and encoding.
            ResponseBuilder()
                .setStatus(json.getInt("status"), json.optString("reason"))
                .setMimeType(json.optString("mime").ifEmpty { null })
                .setHeaders(headers)
                .setData(body.readBytes())
                .setSource(DISK)
                .build()
                .apply { setEncoding(json.optString("encoding").ifEmpty { null }) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun put(key: String, response: HybridResponse) {
        // An empty key or any status other than 200 is never stored.
        if (key.isEmpty() || response.getStatusCode() != 200) return
        val meta = entry(key, ENTRY_METADATA) ?: return
        val body = entry(key, ENTRY_BODY) ?: return
        // A response with no body is not stored.
        val bytes = response.bytes() ?: return
        // Creates the cache subdirectory on the first put.
        meta.parentFile?.mkdirs()
        val json = JSONObject()
            .put("status", response.getStatusCode())
            .put("reason", response.getReasonPhrase())
            .put("mime", response.getMimeType())
            .put("encoding", response.getEncoding())
            .put("headers", JSONObject(response.getResponseHeaders() ?: emptyMap<String, String>()))
        // The body is written before the metadata, so a new entry only becomes visible to get once
        // its body is on disk.
        body.writeBytes(bytes)
        meta.writeText(json.toString())
    }
}
