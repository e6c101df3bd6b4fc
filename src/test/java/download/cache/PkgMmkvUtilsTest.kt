/*
 * Stores and removes package descriptions through PkgMmkvUtils and checks where DownloadCacheDirs
 * places a package's files. DownloadMgr.init is called with the application before the store is
 * touched.
 */
package download.cache

import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Downloaded packages are kept by key in the package KV store; their cache and temp paths follow type and key. */
@RunWith(RobolectricTestRunner::class)
class PkgMmkvUtilsTest {
    @Test
    fun storesPackagesAndNamesTheirDirs() {
        val app = RuntimeEnvironment.getApplication()
        DownloadMgr.init(app)
        assertNull(PkgMmkvUtils.initMmkv())
        val pkg = UpdateBean.PkgsBean().apply { key = "home"; type = "h5"; version = "3" }
        PkgMmkvUtils.putPkg(pkg)
        // A bean with only a key is enough to store, and getAllPkg is keyed by that key.
        PkgMmkvUtils.putPkg(UpdateBean.PkgsBean().apply { key = "map" })
        assertEquals("3", PkgMmkvUtils.getAllPkg()!!["home"]!!.version)
        PkgMmkvUtils.removePkg(pkg)
        // Removing by the same bean leaves only the map entry.
        assertEquals(setOf("map"), PkgMmkvUtils.getAllPkg()!!.keys)

        val cacheDir = DownloadCacheDirs.getCacheDir(app)
        // Paths are built as type/key under each directory: h5 and home give h5/home. The zip is
        // pkgs.zip inside that path under the temp directory.
        assertEquals(File(cacheDir, "h5/home"), DownloadCacheDirs.getCachePkgFile(pkg))
        assertEquals(File(DownloadCacheDirs.getTempCacheDir(app), "h5/home/pkgs.zip"), DownloadCacheDirs.getPkgsZipFile(pkg))
    }
}
