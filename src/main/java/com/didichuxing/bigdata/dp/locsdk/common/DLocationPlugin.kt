/*
 * Defines location plugins that are looked up by alias through ServiceLocator and driven by start,
 * stop, restart and destroy calls plus listener registration. Each default method body only logs
 * the plugin's alias and the action, so an implementation overrides them to do real work. The
 * alias in the logs comes from the ServiceProvider annotation on the implementing class.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import app.service.ServiceLocator
import spi.ServiceProvider

@Keep
interface DLocationPlugin{

    companion object {
        const val ALIAS_DEFAULT = "alias_default"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        // Falls back to the default plugin when no plugin is registered for the alias
        @Alias(ALIAS_DEFAULT, ALIAS_GPS, ALIAS_NLP, ALIAS_DIDI_VDR, ALIAS_DIDI_FLP,
            ALIAS_DIDI_RTK,ALIAS_DIDI_BD,ALIAS_DIDI_WIFI)
        /**
         * The !! throws NullPointerException if neither the requested alias nor the default alias
         * yields a plugin.
         */
        fun loadPlugin(alias:String):DLocationPlugin{
            return (ServiceLocator.load(DLocationPlugin::class.java, alias).get()
                ?: ServiceLocator.load(DLocationPlugin::class.java, ALIAS_DEFAULT).get()
                )!!
        }

        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(vararg val values: String)
    }


    /**
     * This is read from the runtime class on every access, and without the annotation it is null,
     * so the logs show "null".
     */
    val serviceProvider: ServiceProvider?
        get() = javaClass.getAnnotation(ServiceProvider::class.java)

    @Keep
    fun start(){
        LogHelper.log("${serviceProvider?.alias} start")
    }

    @Keep
    fun stop(){
        LogHelper.log("${serviceProvider?.alias} stop")
    }

    @Keep
    fun reStart(){
        LogHelper.log("${serviceProvider?.alias} reStart")
    }

    @Keep
    fun destroy(){
        LogHelper.log("${serviceProvider?.alias} destroy")
    }

    @Keep
    fun setLocationListener(locationListener: DLocationListener){
        // The default body does not keep the listener, so no locations reach it.
        LogHelper.log("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    @Keep
    fun removeLocationListener(locationListener: DLocationListener){
        LogHelper.log("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }



}
