/*
 * Works out where downloaded packages live on disk: a lasting cache root and a separate temp root.
 * Each root sits under the app's external files dir, or under the internal files dir when
 * `getExternalFilesDir` returns null. Each root is worked out once and stored in a field, so later
 * calls ignore the context they are given. Package paths are "type/key" when type is non-empty,
 * else just the key.
 */
package download.cache

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object DownloadCacheDirs {
    private var sCacheDir = ""
    private var sTempCacheDir = ""
    /**
     * The zip lives inside the package's temp dir, e.g. type "a", key "b" gives
     * <temp>/a/b/pkgs.zip.
     */
    fun getPkgsZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        return File(getTempPkgFile(pkgsBean),"pkgs.zip")
    }

    fun getTempFile(pkgPath: String): File= File(getTempCacheDir(DownloadMgr.instance.getContext()), pkgPath)
    fun getCachePkgFile(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getCacheFile("${dataBean.type}${File.separator}${dataBean.key}")
        } else {
            getCacheFile(dataBean.key)
        }
    }
    fun getTempPkgFile(dataBean: UpdateBean.PkgsBean): File {
        return if (!TextUtils.isEmpty(dataBean.type)) {
            getTempFile("${dataBean.type}${File.separator}${dataBean.key}")
        } else {
            getTempFile(dataBean.key)
        }
    }

    fun getTempCacheDir(context: Context): String {
        // The first context passed here fixes the path for the life of the process.
        if(TextUtils.isEmpty(sTempCacheDir)){
            val externalFilesDir: File? = context.getExternalFilesDir("pkgsdownload_temp")
            sTempCacheDir = (externalFilesDir ?: File(context.filesDir, "pkgsdownload_temp")).absolutePath
        }
        return sTempCacheDir
    }

    fun getCacheFile(path: String): File{
        return File(getCacheDir(DownloadMgr.instance.getContext()), path)
    }

    fun getCacheDir(context: Context): String {
        // An empty field means the path has not been worked out yet.
        if (TextUtils.isEmpty(sCacheDir)){
            val externalFilesDir = context.getExternalFilesDir("pkgdownload")
            sCacheDir = (externalFilesDir ?: File(context.filesDir, "pkgdownload")).absolutePath
        }
        return sCacheDir
    }
}
