/*
 * Gives the networking code static access to logging, key-value storage and app-level settings.
 * Log calls go to a Logger2 instance, and storage reads go to a KvStorage instance. Each of these
 * is fetched lazily on first use. Tips, the debug flag, the app version, the context and the hosts
 * are read from the init callback held by NetRequestManager on every call, so each of them gives
 * null or false while no callback is set.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.core.NetInitCallBack

class NetSpiDepsApi {

    companion object {

        /**
         * Fetched once, on the first log call, and reused after that.
         */
        private val logger by lazy { Logger2.getInstance() }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg : String? , throwable: Throwable? = null) {
            logger.d(msg , throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String? , throwable: Throwable? = null) {
            logger.i(msg ,throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarn(msg : String? , throwable: Throwable? = null) {
            logger.w(msg , throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg : String? , throwable: Throwable? = null) {
            logger.e(msg ,throwable)
        }

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            // With no callback registered, the tip is silently dropped.
            val back: NetInitCallBack? = NetRequestManager.instance.initCallBack
            back?.showTips(tipsMsg)
        }

        private val kvStorage by lazy { KvStorage.getInstance() }

        @JvmStatic
        fun getStorageItem(name : String) = kvStorage.getStorageItem(name)

        @JvmStatic
        fun isDebuggable() : Boolean {
            val back: NetInitCallBack? = NetRequestManager.instance.initCallBack
            // When no callback is registered, this falls through to the false below.
            back?.let {
                return it.isDebuggable
            }
            return false
        }

        @JvmStatic
        fun getAppVersion() : String?{
            val back: NetInitCallBack? = NetRequestManager.instance.initCallBack
            return back?.appVersion
        }

        @JvmStatic
        fun getAppContext() : Context? {
            val back: NetInitCallBack? = NetRequestManager.instance.initCallBack
            return back?.appContext
        }

        @JvmStatic
        fun getHosts() : List<String>? {
            val back: NetInitCallBack? = NetRequestManager.instance.initCallBack
            return back?.hosts
        }
    }
}
