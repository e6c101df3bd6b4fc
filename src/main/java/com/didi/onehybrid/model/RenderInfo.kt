/*
 * Holds one page's timings as plain mutable fields. Container marks are public properties. The
 * navigation spans are private and written through explicit setters; only five of them have
 * getters, but toString prints them all. Every number starts at 0 and url at the empty string, so
 * an unset value reads as 0.
 */
package com.didi.onehybrid.model

/**
 * Render timings of one page: the container's own marks and the spans the page's navigation
 * timing gives (all in milliseconds).
 */
class RenderInfo {
    var url: String = ""
    var pageOnCreateTime: Long = 0
    var webViewCreateTime: Long = 0
    var assemblerInitTime: Long = 0
    var webViewInitStartTime: Long = 0
    var loadRequestStartTime: Long = 0

    /**
     * Each span is stored exactly as given; nothing here computes, orders or checks them, so their
     * units and consistency rest on the caller.
     */
    private var startToLookup: Long = 0
    private var dns: Long = 0
    private var tcp: Long = 0
    private var firstByte: Long = 0
    private var response: Long = 0
    private var domParse: Long = 0
    private var domContentLoaded: Long = 0
    private var loadWait: Long = 0
    private var domReady: Long = 0
    private var loadTotal: Long = 0

    fun setStartToLookup(value: Long) { startToLookup = value }
    fun setDns(value: Long) { dns = value }
    fun setTcp(value: Long) { tcp = value }
    fun setFirstByte(value: Long) { firstByte = value }
    fun setResponse(value: Long) { response = value }
    fun setDomParse(value: Long) { domParse = value }
    fun setDomContentLoaded(value: Long) { domContentLoaded = value }
    fun setLoadWait(value: Long) { loadWait = value }
    fun setDomReady(value: Long) { domReady = value }
    fun setLoadTotal(value: Long) { loadTotal = value }

    fun getDns(): Long = dns
    fun getTcp(): Long = tcp
    fun getFirstByte(): Long = firstByte
    fun getResponse(): Long = response
    fun getLoadTotal(): Long = loadTotal

    override fun toString(): String =
        "RenderInfo(url=$url, lookup=$startToLookup, dns=$dns, tcp=$tcp, firstByte=$firstByte, " +
            "response=$response, domParse=$domParse, dcl=$domContentLoaded, loadWait=$loadWait, " +
            "domReady=$domReady, loadTotal=$loadTotal)"
}
