/*
 * Records one request's disk and http cache steps and flattens them into the keys disk_hit,
 * disk_time, disk_put_time, http_hit and http_time.
 */
package hybrid.cache

/**
 * Times and hits of one request's walk through the resource cache (disk, then http loader).
 * A hit value of -1 means that step was not reached.
 */
class CacheTrace {
    /**
     * The only field set directly; the others go through setters. Times start at 0.
     */
    var httpTime: Long = 0
    private var diskHit: Int = -1
    private var diskTime: Long = 0
    private var diskPutTime: Long = 0
    private var httpHit: Int = -1

    fun setDiskHit(hit: Int) { diskHit = hit }
    fun setDiskTime(time: Long) { diskTime = time }
    fun setDiskPutTime(time: Long) { diskPutTime = time }
    fun setHttpHit(hit: Int) { httpHit = hit }

    fun toMap(): Map<String, Any> = mapOf(
        "disk_hit" to diskHit, "disk_time" to diskTime, "disk_put_time" to diskPutTime,
        "http_hit" to httpHit, "http_time" to httpTime
    )
}
