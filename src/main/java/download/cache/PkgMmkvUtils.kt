/*
 * Stores download package records (PkgsBean) in an MMKV instance as Gson JSON, keyed by each
 * bean's key. initMmkv must run first. Until it does, the store fields stay null, reads return
 * null and writes do nothing. During init, legacy Parcelable records are copied once into the JSON
 * store, and only while that store is empty. Most failures are logged or printed rather than
 * thrown.
 */
package download.cache

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import download.DownloadLog

object PkgMmkvUtils {
    private const val TAG = "MMKVUtils"
    @Deprecated(
        "由于老的存储Parcelable方式MMKV存在兼容性问题",
        replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson")
    )
    private var mmkvPkg:MMKV? = null
    private var mmkvPkgJson:MMKV? = null
    var mmkvPkgDebug:MMKV? = null
    /**
     * Returns null on success or the exception's message on failure. The JSON store is opened
     * before migration because migration writes through putPkg into it.
     */
    internal fun initMmkv():String?{
        try {
            MMKV.initialize(DownloadMgr.iicontext)
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")

            migrateParcelablePkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            return null
        }catch (e:Throwable){
            e.printStackTrace()
            return e.localizedMessage
        }
    }
    /**
     * Returns null when the store is not initialized. Entries that fail to decode are left out. An
     * exception mid-loop still returns the entries gathered so far.
     */
    internal fun getAllPkg():HashMap<String,PkgsBean>?{
        val list = mmkvPkgJson?.allKeys()

        list?.let{
            val map = HashMap<String,PkgsBean>()
            try {
                for (key in it) {
                    getPkg(key)?.let {pkg-> map[key] = pkg }
                }
            }catch (e:Exception) {
                DownloadLog.log("MMKVUtils getAllPkg 失败：",e)
            }
            return map
        }
        return null
    }

    internal fun putPkg(pkgsBean: PkgsBean) {
        try {
            // Beans with an empty key are not written.
            if(!TextUtils.isEmpty(pkgsBean.key)) {
                val json:String = Gson().toJson(pkgsBean)?:""
                mmkvPkgJson?.encode(pkgsBean.key, json)
            }
        } catch ( e:Exception) {
            DownloadLog.log("MMKVUtils putPkg 失败：", e)
        }
    }


    private fun getPkg(key: String):PkgsBean?{
        return try {
            if(!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                // A missing key makes json null, and Gson returns null for null input rather than
                // throwing.
                Gson().fromJson(json, PkgsBean::class.java)
            }else null
        }catch (e:Exception) {
            DownloadLog.log("MMKVUtils putPkg getPkg：",e)
            null
        }
    }

    internal fun removePkg(pkgBean: PkgsBean) {
        if(!TextUtils.isEmpty(pkgBean.key))
            mmkvPkgJson?.remove(pkgBean.key)
    }

    internal fun clearAll() {
        mmkvPkgJson?.clearAll()
        // Also clears the legacy store if init created it.
        mmkvPkg?.clearAll()
    }

    private fun migrateParcelablePkgs(){
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        //json存储为空时，将旧的Parcelable数据迁移到json存储
        mmkvPkgJson?.allKeys().let { itNew->
            mmkvPkg?.allKeys()?.let { itOld ->
                if(!itNew.isNullOrEmpty() || itOld.isEmpty()) return
                itOld.forEach { key ->
                    val decodeParcelable = try {mmkvPkg?.decodeParcelable(key, PkgsBean::class.java)}catch (e:Exception){e.printStackTrace();null}
                    decodeParcelable?.let {
                        putPkg(it)
                        DownloadLog.info("transfer迁移成功："+it)
                    }
                }
                // The legacy store is emptied after the loop, even if some records were skipped,
                // so migration will not repeat.
                mmkvPkg?.clearAll()
            }
        }
    }


}
