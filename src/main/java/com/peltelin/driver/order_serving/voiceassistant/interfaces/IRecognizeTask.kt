/*
 * Common lifecycle for recognition tasks: initialize, toggle result callbacks, release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    fun init(): IRecognizeTask

    fun release()

    // 设置是否需要识别回调
    fun setNeedCallback(needCallback : Boolean)

}
