/*
 * Room entity for dns_record; host as primary key gives one row per host.
 */
package com.didiglobal.lolly.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One http-DNS answer: the host, its IPs, the answer's ttl and when it was loaded. A row of dns_record.
 */
@Entity(tableName = "dns_record")
class DnsRecord {
    @PrimaryKey
    var host: String? = null

    var ips: List<IpRecord> = ArrayList()

    var t: Int = 0

    /**
     * The SQL column is load_time, not loadTime.
     */
    @ColumnInfo(name = "load_time")
    var loadTime: Long = 0L
}
