package com.didiglobal.lolly.data

/**
 * One IP address of a DnsRecord; stored as JSON in its ips column.
 */
class IpRecord(var ip: String? = null)
