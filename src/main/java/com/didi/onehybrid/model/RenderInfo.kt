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

    fun eighteenlioxqdsqr(): String = url
    fun eighteentyfiw(): Long = pageOnCreateTime
    fun u(): Long = webViewCreateTime
    fun eighteenzyccwung(): Long = assemblerInitTime
    fun eighteenkgppnmp(): Long = webViewInitStartTime
    fun eighteenkrwcqa(): Long = loadRequestStartTime

    fun l(value: Long) { startToLookup = value }
    fun eighteenxkmmiywrr(value: Long) { dns = value }
    fun r(value: Long) { tcp = value }
    fun o(value: Long) { firstByte = value }
    fun q(value: Long) { response = value }
    fun b(value: Long) { domParse = value }
    fun e(value: Long) { domContentLoaded = value }
    fun p(value: Long) { loadWait = value }
    fun c(value: Long) { domReady = value }
    fun g(value: Long) { loadTotal = value }

    fun eighteenrfzqennl(): Long = dns
    fun t(): Long = tcp
    fun eighteenihgurq(): Long = firstByte
    fun eighteenyoxcoxo(): Long = response
    fun eighteendltppocm(): Long = loadTotal

    override fun toString(): String =
        "RenderInfo(url=$url, lookup=$startToLookup, dns=$dns, tcp=$tcp, firstByte=$firstByte, " +
            "response=$response, domParse=$domParse, dcl=$domContentLoaded, loadWait=$loadWait, " +
            "domReady=$domReady, loadTotal=$loadTotal)"
}
