package mime

import android.net.Uri
import android.webkit.MimeTypeMap
import java.net.URLConnection

/**
 * MIME type of a resource URL, from its file extension.
 */
object MimeTypes {
    @JvmStatic
    fun getMimeType(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val path = Uri.parse(url).path ?: return null
        val ext = path.substringAfterLast('.', "").lowercase()
        if (ext.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: URLConnection.guessContentTypeFromName(path)
            ?: if (ext == "js") "application/javascript" else null
    }
}
