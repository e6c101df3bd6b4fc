/*
 * Puts the app services the push code uses behind static calls: login state and login listeners
 * from Passport, the debug flag, the city from LocService, the country from the default Locale,
 * the push endpoint from JVM system properties, and logging through Logger2.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Passport
import java.util.Locale

/** What the push centre needs from the rest of the app: sign-in, city, settings and logging. */
object SpiDepsApi {

    @JvmStatic
    fun register(listener: BusinessApi.LoginListener) = Passport.getInstance().addListener(listener)

    @JvmStatic
    fun unregister(listener: BusinessApi.LoginListener) = Passport.getInstance().removeListener(listener)

    @JvmStatic
    fun isDebugMode(): Boolean = AppConfigProvider.getInstance().isDebuggable()

    @JvmStatic
    fun isLogin(): Boolean = Passport.getInstance().isLogin()

    /** The current city id, or -1 while it is not known. */
    @JvmStatic
    fun getCityId(): Int = LocService.getInstance().getCityId().toIntOrNull() ?: -1

    @JvmStatic
    fun getCountry(): String = Locale.getDefault().country

    /** The push server's host and port (settings driver.push.host / driver.push.port, this machine by default). */
    @JvmStatic
    fun getPushHost(): String = System.getProperty("driver.push.host", "127.0.0.1")

    /**
     * With the property unset the port is 0, and PushConnService.connect starts the link only when
     * the port is above 0, so no link is opened by default.
     */
    @JvmStatic
    fun getPushPort(): Int = Integer.getInteger("driver.push.port", 0)

    /**
     * Returns a new array with the same length and contents, so a change to either array does not
     * reach the other.
     */
    @JvmStatic
    fun copyBytes(bytes: ByteArray): ByteArray = bytes.copyOf()

    @JvmStatic
    fun log(tag: String, msg: String) = Logger2.getInstance().info(tag, msg)

    @JvmStatic
    fun logInfo(tag: String, msg: String) = Logger2.getInstance().info(tag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String) = Logger2.getInstance().error(tag + msg)
}
