/*
 * Gathers loaded class names through JvmtiManager and reports those not reported before as a
 * compressed, Base64-encoded event. trackClassInfo fills the caller's list. reportClassInfo then
 * checks that list against the name set kept in MMKV, and splits the new names into batches when
 * there are many. Each batch goes to uploadClassData, which sends it and then adds its names to
 * the same cache set and saves it, so they are skipped on later runs.
 */
package app.coverage.report

import android.util.Base64
import app.abi.LogHub
import com.tencent.mmkv.MMKV
import config.ConfigStore
import codec.ClassInfoCodec
import draretia.JvmtiManager
import report.EventReporter2
import kotlin.math.ceil
import kotlin.math.min
import kotlin.system.measureTimeMillis

object ClassInfoReporter {

    private const val LOG_TAG = "jvmti_coverage"

    /**
     * 埋点中，已上报的缓存 Key
     */
    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    /**
     * More than 2000 new names are split into batches of this size, and 2000 or fewer go out in
     * one upload.
     */
    private const val MAX_BATCH_SIZE = 2000

    fun trackClassInfo(dataList: MutableList<String>) {
        val trackCostTime = measureTimeMillis {
            JvmtiManager.listLoadedClasses(dataList)
        }
        LogHub.logger().i(LOG_TAG, "track class info total cost $trackCostTime ms")
    }

    /**
     * 过滤掉已上报过的类，将剩余的类信息（超过上限时分片）上报，
     * 并把已上报的类记入 mmkv 缓存
     */
    fun reportClassInfo(dataList: MutableList<String>, mmkv: MMKV) {
        val startTime = System.currentTimeMillis()

        LogHub.logger().i(LOG_TAG, "trace class size: ${dataList.size}")

        // Defaults to an empty set when nothing is stored under the key; this same set is later
        // grown and written back by uploadClassData.
        val reportedCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, linkedSetOf())
        // A HashSet also drops names that appear more than once in dataList.
        val needReportData = HashSet<String>()
        for (name in dataList) {
            if (!reportedCache.contains(name)) {
                needReportData.add(name)
            }
        }
        LogHub.logger().i(LOG_TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            if (needReportData.size > MAX_BATCH_SIZE) {
                val chunks = splitIntoChunks(needReportData, MAX_BATCH_SIZE)
                for ((index, chunk) in chunks.withIndex()) {
                    LogHub.logger().i(LOG_TAG, "分片上传 ---> index: ${index + 1} total: ${chunks.size}")
                    uploadClassData(chunk, mmkv, reportedCache)
                }
            } else {
                uploadClassData(needReportData, mmkv, reportedCache)
            }
        }

        val timeCost = System.currentTimeMillis() - startTime
        LogHub.logger().i(LOG_TAG, "handle and report class info cost: ${timeCost} ms")
    }

    private fun splitIntoChunks(
        needReportData: HashSet<String>,
        limitSize: Int
    ): List<HashSet<String>> {
        val result = ArrayList<HashSet<String>>()
        // Rounds up, e.g. 4500 names with limit 2000 give 3 chunks: [0,2000), [2000,4000) and
        // [4000,4500).
        val chunkCount = ceil(needReportData.size / limitSize.toDouble()).toInt()
        for (i in 0 until chunkCount) {
            val startIndex = i * limitSize
            val endIndex = min(startIndex + limitSize, needReportData.size)
            // Each pass lists the unchanged set again, and its order stays the same, so the slices
            // don't overlap.
            result.add(HashSet(needReportData.toList().subList(startIndex, endIndex)))
        }
        return result
    }

    private fun uploadClassData(
        needReportData: HashSet<String>,
        mmkv: MMKV,
        reportedCache: MutableSet<String>,
    ) {
        if (needReportData.isEmpty()) return
        LogHub.logger().i(LOG_TAG, "needReportData count: ${needReportData.size}")
        val content = ClassInfoCodec.serialize(needReportData)
        val compressData = ClassInfoCodec.compress(content)
        val base64String = Base64.encodeToString(compressData, Base64.NO_WRAP)
        LogHub.logger().i(LOG_TAG, "reportData（base64String） size: ${base64String.length / 1024f} KB")

        val reportData = mapOf<String, String>(
            "ability_coverage_class_info" to base64String,
            "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
            "ability_coverage_version" to ConfigStore.config.version(),
        )
        EventReporter2.reporter.report(reportData)

        // The cache is updated only after report returns and is saved per batch, so batches
        // already sent stay recorded if a later one throws.
        reportedCache.addAll(needReportData)
        mmkv.encode(REPORTED_CACHE_KEY, reportedCache)
    }

}
